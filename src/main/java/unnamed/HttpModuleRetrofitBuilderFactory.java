/*
 * Adapts HttpModule.provideRetrofitBuilder to dagger's Factory. create is a static shorthand for
 * the constructor.
 */
package unnamed;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit.Builder every API's Retrofit is built from. Asks HttpModule
 * on every get() call; caching is left to the component.
 */
public final class HttpModuleRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final HttpModule module;

    public HttpModuleRetrofitBuilderFactory(HttpModule module) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        // Each call returns a fresh builder that already has the Gson converter and the RxJava 2
        // adapter, but no base URL or client yet.
        return module.provideRetrofitBuilder();
    }

    public static Factory<Retrofit.Builder> create(HttpModule module) {
        return new HttpModuleRetrofitBuilderFactory(module);
    }
}
