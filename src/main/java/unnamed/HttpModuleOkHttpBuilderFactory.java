/*
 * Adapts HttpModule.provideOkHttpBuilder to dagger's Factory. create is a static shorthand for the
 * constructor.
 */
package unnamed;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient.Builder of the one HTTP client. Asks HttpModule on
 * every get() call; caching is left to the component.
 */
public final class HttpModuleOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final HttpModule module;

    public HttpModuleOkHttpBuilderFactory(HttpModule module) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        // Each call returns a fresh builder with OkHttp defaults. Nothing configured on one result
        // shows up in another.
        return module.provideOkHttpBuilder();
    }

    public static Factory<OkHttpClient.Builder> create(HttpModule module) {
        return new HttpModuleOkHttpBuilderFactory(module);
    }
}
