/*
 * Adapts HttpModule.provideUserApi to dagger's Factory, so UserApi is made from whatever Retrofit
 * the given provider hands out. create is a static shorthand for the constructor.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates UserApi from its own Retrofit. Asks HttpModule on every get() call; caching is left to
 * the component.
 */
public final class HttpModuleUserApiFactory implements Factory<UserApi> {
    private final HttpModule module;

    private final Provider<Retrofit> retrofitProvider;

    public HttpModuleUserApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserApi get() {
        // Each call makes a new proxy even when the provider returns the same Retrofit; such
        // proxies share its client and base URL.
        return module.provideUserApi(retrofitProvider.get());
    }

    public static Factory<UserApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
        return new HttpModuleUserApiFactory(module, retrofitProvider);
    }
}
