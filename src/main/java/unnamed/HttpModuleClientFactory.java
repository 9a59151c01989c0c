/*
 * Adapts HttpModule.provideClient to dagger's Factory. The client is built from whatever
 * OkHttpClient.Builder the given provider hands out. create is a static shorthand for the
 * constructor.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the one OkHttpClient, with the session cookie jar. Asks HttpModule on
 * every get() call; caching is left to the component.
 */
public final class HttpModuleClientFactory implements Factory<OkHttpClient> {
    private final HttpModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public HttpModuleClientFactory(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        // Every call builds a new client with a new CookiesManager. Callers get one shared session
        // only if they reuse a single result instead of calling again.
        return module.provideClient(builderProvider.get());
    }

    public static Factory<OkHttpClient> create(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new HttpModuleClientFactory(module, builderProvider);
    }
}
