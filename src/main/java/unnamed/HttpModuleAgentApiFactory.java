/*
 * Adapts HttpModule.provideAgentApi to dagger's Factory, so AgentApi is made from whatever
 * Retrofit the given provider hands out. create is a static shorthand for the constructor.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates AgentApi from its own Retrofit. Asks HttpModule on every get() call; caching is left to
 * the component.
 */
public final class HttpModuleAgentApiFactory implements Factory<AgentApi> {
    private final HttpModule module;

    private final Provider<Retrofit> retrofitProvider;

    public HttpModuleAgentApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AgentApi get() {
        // Each call makes a new proxy even when the provider returns the same Retrofit; such
        // proxies share its client and base URL.
        return module.provideAgentApi(retrofitProvider.get());
    }

    public static Factory<AgentApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
        return new HttpModuleAgentApiFactory(module, retrofitProvider);
    }
}
