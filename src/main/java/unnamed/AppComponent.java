package unnamed;

/**
 * Builds the HTTP and app-level providers once and hands out CompositeApi through
 * provideAppService.
 */
public final class AppComponent implements AppComponentProvider {
    private bnd<bvk.a> clientBuilderProvider;
    private bnd<bpv.a> retrofitBuilderProvider;
    private bnd<bpv> retrofitProvider;
    private bnd<bvk> clientProvider;
    private bnd<UserApi2> userApi2Provider;
    private bnd<bvk> client2Provider;
    private bnd<CarApi> carApiProvider;
    private bnd<bvk> client3Provider;
    private bnd<AgentApi> agentApiProvider;
    private bnd<bvk> client4Provider;
    private bnd<CompanyApi> companyApiProvider;
    private bnd<bvk> client5Provider;
    private bnd<ConstantApi> constantApiProvider;
    private bnd<bvk> client6Provider;
    private bnd<UserApi> userApiProvider;
    private bnd<ShopApiImpl> shopApiImplProvider;
    private bnd<ShopApi> shopApiProvider;
    private bnd<SecondaryApi> secondaryApiProvider;
    private bnd<CompositeApi> compositeApiProvider;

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
        this.clientBuilderProvider = bic.a(HttpModuleClientBuilderFactory.create(builder.httpModule));
        this.retrofitBuilderProvider = bic.a(HttpModuleRetrofitBuilderFactory.create(builder.httpModule));
        this.retrofitProvider = bic.a(HttpModuleRetrofitFactory.create(builder.httpModule, this.retrofitBuilderProvider));
        // Every per-API client takes the shared client builder and retrofit providers, and its
        // result feeds only the API on the next line.
        this.clientProvider = bic.a(HttpModuleUserApi2ClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.userApi2Provider = bic.a(HttpModuleUserApi2Factory.create(builder.httpModule, this.clientProvider));
        this.client2Provider = bic.a(HttpModuleCarApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.carApiProvider = bic.a(HttpModuleCarApiFactory.create(builder.httpModule, this.client2Provider));
        this.client3Provider = bic.a(HttpModuleAgentApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.agentApiProvider = bic.a(HttpModuleAgentApiFactory.create(builder.httpModule, this.client3Provider));
        this.client4Provider = bic.a(HttpModuleCompanyApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.companyApiProvider = bic.a(HttpModuleCompanyApiFactory.create(builder.httpModule, this.client4Provider));
        this.client5Provider = bic.a(HttpModuleConstantApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.constantApiProvider = bic.a(HttpModuleConstantApiFactory.create(builder.httpModule, this.client5Provider));
        this.client6Provider = bic.a(HttpModuleUserApiClientFactory.create(builder.httpModule, this.clientBuilderProvider, this.retrofitProvider));
        this.userApiProvider = bic.a(HttpModuleUserApiFactory.create(builder.httpModule, this.client6Provider));
        // The six APIs are passed in positional order, which must match the parameters of
        // ShopApiFactory.of. Unlike its neighbours, this provider is not passed through bic.a.
        this.shopApiImplProvider = ShopApiFactory.of(this.userApi2Provider, this.carApiProvider, this.agentApiProvider, this.companyApiProvider, this.constantApiProvider, this.userApiProvider);
        this.shopApiProvider = bic.a(AppModuleShopApiFactory.create(builder.appModule, this.shopApiImplProvider));
        // PrefStoreProvider.getInstance() is evaluated once here, when the component is built, and
        // the factory receives that instance.
        this.secondaryApiProvider = bic.a(AppModuleSecondaryApiFactory.create(builder.appModule, PrefStoreProvider.getInstance()));
        this.compositeApiProvider = bic.a(AppModuleCompositeApiFactory.create(builder.appModule, this.shopApiProvider, this.secondaryApiProvider));
    }

    @Override
    public CompositeApi provideAppService() {
        // Each call asks the composite provider again, and the result is not cached in this class.
        return this.compositeApiProvider.b();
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
        public AppComponentProvider build() {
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
