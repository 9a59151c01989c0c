/*
 * Adapts HttpModule.provideCarApi to dagger's Factory, so CarApi is made from whatever Retrofit
 * the given provider hands out. create is a static shorthand for the constructor.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates CarApi from its own Retrofit. Asks HttpModule on every get() call; caching is left to
 * the component.
 */
public final class HttpModuleCarApiFactory implements Factory<CarApi> {
    private final HttpModule module;

    private final Provider<Retrofit> retrofitProvider;

    public HttpModuleCarApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CarApi get() {
        // Each call makes a new proxy even when the provider returns the same Retrofit; such
        // proxies share its client and base URL.
        return module.provideCarApi(retrofitProvider.get());
    }

    public static Factory<CarApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
        return new HttpModuleCarApiFactory(module, retrofitProvider);
    }
}
