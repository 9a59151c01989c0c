/*
 * Builds the application-wide CompositeApi from an HttpModule and an AppModule. initialize creates
 * a shared OkHttpClient and a shared Retrofit builder, then a separate Retrofit for each of six
 * APIs. It combines the six APIs into a ShopApi, pairs that with a SecondaryApi built from
 * PrefStoreProvider's instance, and wraps both as the CompositeApi. Every provider except
 * shopApiImplProvider goes through DoubleCheck, so each of those objects is created once per
 * AppComponent, on its first get. provideAppService is the only way out and is what
 * AppComponentProvider exposes to other components.
 */
package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppComponent implements AppComponentProvider {
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    private Provider<OkHttpClient> clientProvider;
    private Provider<Retrofit> userApi2RetrofitProvider;
    private Provider<UserApi2> userApi2Provider;
    private Provider<Retrofit> carApiRetrofitProvider;
    private Provider<CarApi> carApiProvider;
    private Provider<Retrofit> agentApiRetrofitProvider;
    private Provider<AgentApi> agentApiProvider;
    private Provider<Retrofit> companyApiRetrofitProvider;
    private Provider<CompanyApi> companyApiProvider;
    private Provider<Retrofit> constantApiRetrofitProvider;
    private Provider<ConstantApi> constantApiProvider;
    private Provider<Retrofit> userApiRetrofitProvider;
    private Provider<UserApi> userApiProvider;
    private Provider<ShopApiImpl> shopApiImplProvider;
    private Provider<ShopApi> shopApiProvider;
    private Provider<SecondaryApi> secondaryApiProvider;
    private Provider<CompositeApi> compositeApiProvider;

    /**
     * Only build calls this, and only after both modules are checked.
     */
    private AppComponent(AppComponentBuilder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Order matters because each factory receives the current field values. The two builder
     * providers come first, then the client, then one Retrofit per API, each API after its own
     * Retrofit, and the composite last.
     */
    private void initialize(AppComponentBuilder builder) {
        // Cached once and given to all six per-API Retrofit factories below, which is why it is
        // assigned before any of them.
        this.retrofitBuilderProvider = DoubleCheck.provider(HttpModuleRetrofitBuilderFactory.create(builder.httpModule));
        this.okHttpBuilderProvider = DoubleCheck.provider(HttpModuleOkHttpBuilderFactory.create(builder.httpModule));
        // Reads okHttpBuilderProvider, so that assignment must stay above this one. The
        // DoubleCheck wrapper makes every get return the same client to all six Retrofit
        // factories.
        this.clientProvider = DoubleCheck.provider(HttpModuleClientFactory.create(builder.httpModule, this.okHttpBuilderProvider));
        // Every per-API Retrofit takes the shared Retrofit builder and client providers, and its
        // result feeds only the API on the next line.
        this.userApi2RetrofitProvider = DoubleCheck.provider(HttpModuleUserApi2RetrofitFactory.create(builder.httpModule, this.retrofitBuilderProvider, this.clientProvider));
        this.userApi2Provider = DoubleCheck.provider(HttpModuleUserApi2Factory.create(builder.httpModule, this.userApi2RetrofitProvider));
        this.carApiRetrofitProvider = DoubleCheck.provider(HttpModuleCarApiRetrofitFactory.create(builder.httpModule, this.retrofitBuilderProvider, this.clientProvider));
        this.carApiProvider = DoubleCheck.provider(HttpModuleCarApiFactory.create(builder.httpModule, this.carApiRetrofitProvider));
        this.agentApiRetrofitProvider = DoubleCheck.provider(HttpModuleAgentApiRetrofitFactory.create(builder.httpModule, this.retrofitBuilderProvider, this.clientProvider));
        this.agentApiProvider = DoubleCheck.provider(HttpModuleAgentApiFactory.create(builder.httpModule, this.agentApiRetrofitProvider));
        this.companyApiRetrofitProvider = DoubleCheck.provider(HttpModuleCompanyApiRetrofitFactory.create(builder.httpModule, this.retrofitBuilderProvider, this.clientProvider));
        this.companyApiProvider = DoubleCheck.provider(HttpModuleCompanyApiFactory.create(builder.httpModule, this.companyApiRetrofitProvider));
        this.constantApiRetrofitProvider = DoubleCheck.provider(HttpModuleConstantApiRetrofitFactory.create(builder.httpModule, this.retrofitBuilderProvider, this.clientProvider));
        this.constantApiProvider = DoubleCheck.provider(HttpModuleConstantApiFactory.create(builder.httpModule, this.constantApiRetrofitProvider));
        this.userApiRetrofitProvider = DoubleCheck.provider(HttpModuleUserApiRetrofitFactory.create(builder.httpModule, this.retrofitBuilderProvider, this.clientProvider));
        this.userApiProvider = DoubleCheck.provider(HttpModuleUserApiFactory.create(builder.httpModule, this.userApiRetrofitProvider));
        // The six APIs are passed in positional order, which must match the parameters of
        // ShopApiFactory.of. Unlike its neighbours, this provider is not passed through DoubleCheck.provider.
        this.shopApiImplProvider = ShopApiFactory.of(this.userApi2Provider, this.carApiProvider, this.agentApiProvider, this.companyApiProvider, this.constantApiProvider, this.userApiProvider);
        // The caching happens at this layer. shopApiImplProvider is uncached, but repeated gets on
        // shopApiProvider return a single ShopApi.
        this.shopApiProvider = DoubleCheck.provider(AppModuleShopApiFactory.create(builder.appModule, this.shopApiImplProvider));
        // PrefStoreProvider.getInstance() runs here during initialize rather than on the first
        // get, and the object it returns is what the factory receives.
        this.secondaryApiProvider = DoubleCheck.provider(AppModuleSecondaryApiFactory.create(builder.appModule, PrefStoreProvider.getInstance()));
        // Assigned last because it reads both shopApiProvider and secondaryApiProvider. Moving it
        // above either would hand the factory a null provider.
        this.compositeApiProvider = DoubleCheck.provider(AppModuleCompositeApiFactory.create(builder.appModule, this.shopApiProvider, this.secondaryApiProvider));
    }

    @Override
    public CompositeApi provideAppService() {
        // The first call runs the composite factory behind DoubleCheck, and later calls return
        // that same CompositeApi.
        return this.compositeApiProvider.get();
    }

    /**
     * build reports a missing appModule before a missing httpModule. Setters throw
     * NullPointerException on null.
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;
        private HttpModule httpModule;

        private AppComponentBuilder() {
        }

        public AppComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException("appModule must be set");
            } else if (this.httpModule == null) {
                throw new IllegalStateException("httpModule must be set");
            } else {
                return new AppComponent(this);
            }
        }

        /**
         * A repeat call replaces the earlier module, and the builder is returned for chaining.
         */
        public AppComponentBuilder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            } else {
                this.appModule = appModule;
                return this;
            }
        }

        public AppComponentBuilder httpModule(HttpModule httpModule) {
            if (httpModule == null) {
                throw new NullPointerException("httpModule");
            } else {
                this.httpModule = httpModule;
                return this;
            }
        }
    }
}
