/*
 * Adapts HttpModule.provideUserApiRetrofit to dagger's Factory. The builder and client come from
 * providers, so whether they are shared is decided by whoever passes them in.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the Retrofit that UserApi is created from, on that API's base path. Asks HttpModule on
 * every get() call; caching is left to the component.
 */
public final class HttpModuleUserApiRetrofitFactory implements Factory<Retrofit> {
    private final HttpModule module;

    private final Provider<Retrofit.Builder> builderProvider;

    private final Provider<OkHttpClient> clientProvider;

    public HttpModuleUserApiRetrofitFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // The builder is fetched before the client. HttpConfig.host is read during this call, so a
        // host change affects only Retrofits made afterwards. If clientProvider returns a new
        // client each time, this Retrofit gets its own cookie store.
        return module.provideUserApiRetrofit(builderProvider.get(), clientProvider.get());
    }

    public static Factory<Retrofit> create(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new HttpModuleUserApiRetrofitFactory(module, builderProvider, clientProvider);
    }
}
