package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the HTTP and app-level providers once and hands out CompositeApi through
 * provideAppService.
 */
public final class AppComponent implements AppComponentProvider {
    private Provider<Retrofit.Builder> clientBuilderProvider;
    private Provider<OkHttpClient.Builder> retrofitBuilderProvider;
    private Provider<OkHttpClient> retrofitProvider;
    private Provider<Retrofit> clientProvider;
    private Provider<UserApi2> userApi2Provider;
    private Provider<Retrofit> client2Provider;
    private Provider<CarApi> carApiProvider;
    private Provider<Retrofit> client3Provider;
    private Provider<AgentApi> agentApiProvider;
    private Provider<Retrofit> client4Provider;
    private Provider<CompanyApi> companyApiProvider;
    private Provider<Retrofit> client5Provider;
    private Provider<ConstantApi> constantApiProvider;
    private Provider<Retrofit> client6Provider;
    private Provider<UserApi> userApiProvider;
    private Provider<ShopApiImpl> shopApiImplProvider;
    private Provider<ShopApi> shopApiProvider;
    private Provider<SecondaryApi> secondaryApiProvider;
    private Provider<CompositeApi> compositeApiProvider;

    private AppComponent(AppComponentBuilder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Order matters because each factory receives the current field values. The two builder
     * providers come first, then retrofit, then one client per API, each API after its own client,
     * and the composite last.
     */
    private void initialize(AppComponentBuilder builder) {
        this.clientBuilderProvider = DoubleCheck.provider(HttpModuleClientBuilderFactory.create(builder.httpModule));
        this.retrofitBuilderProvider = DoubleCheck.provider(HttpModuleRetrofitBuilderFactory.create(builder.httpModule));
        this.retrofitProvider = DoubleCheck.provider(HttpModuleRetrofitFactory.create(builder.httpModule, this.retrofitBuilderProvider));
        // Every per-API client takes the shared client builder and retrofit providers, and its
        // result feeds only the API on the next line.
        this.clientProvider = DoubleCheck.provider(HttpModuleUserApi2ClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.userApi2Provider = DoubleCheck.provider(HttpModuleUserApi2Factory.create(builder.httpModule, this.clientProvider));
        this.client2Provider = DoubleCheck.provider(HttpModuleCarApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.carApiProvider = DoubleCheck.provider(HttpModuleCarApiFactory.create(builder.httpModule, this.client2Provider));
        this.client3Provider = DoubleCheck.provider(HttpModuleAgentApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.agentApiProvider = DoubleCheck.provider(HttpModuleAgentApiFactory.create(builder.httpModule, this.client3Provider));
        this.client4Provider = DoubleCheck.provider(HttpModuleCompanyApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.companyApiProvider = DoubleCheck.provider(HttpModuleCompanyApiFactory.create(builder.httpModule, this.client4Provider));
        this.client5Provider = DoubleCheck.provider(HttpModuleConstantApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.constantApiProvider = DoubleCheck.provider(HttpModuleConstantApiFactory.create(builder.httpModule, this.client5Provider));
        this.client6Provider = DoubleCheck.provider(HttpModuleUserApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.userApiProvider = DoubleCheck.provider(HttpModuleUserApiFactory.create(builder.httpModule, this.client6Provider));
        // The six APIs are passed in positional order, which must match the parameters of
        // ShopApiFactory.of. Unlike its neighbours, this provider is not passed through DoubleCheck.provider.
        this.shopApiImplProvider = ShopApiFactory.of(this.userApi2Provider, this.carApiProvider, this.agentApiProvider, this.companyApiProvider, this.constantApiProvider, this.userApiProvider);
        this.shopApiProvider = DoubleCheck.provider(AppModuleShopApiFactory.create(builder.appModule, this.shopApiImplProvider));
        // PrefStoreProvider.getInstance() is evaluated once here, when the component is built, and
        // the factory receives that instance.
        this.secondaryApiProvider = DoubleCheck.provider(AppModuleSecondaryApiFactory.create(builder.appModule, PrefStoreProvider.getInstance()));
        this.compositeApiProvider = DoubleCheck.provider(AppModuleCompositeApiFactory.create(builder.appModule, this.shopApiProvider, this.secondaryApiProvider));
    }

    @Override
    public CompositeApi provideAppService() {
        // Each call asks the composite provider again, and the result is not cached in this class.
        return this.compositeApiProvider.get();
    }

    public static final class AppComponentBuilder {
        private AppModule appModule;
        private HttpModule httpModule;

        private AppComponentBuilder() {
        }

        /**
         * appModule is checked before httpModule. Both are required, and the setters refuse null
         * at once.
         */
        public AppComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException("appModule must be set");
            } else if (this.httpModule == null) {
                throw new IllegalStateException("httpModule must be set");
            } else {
                return new AppComponent(this);
            }
        }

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
