/*
 * Adapts AppModule.provideShopApi to dagger's Factory interface and takes its ShopApiImpl from a
 * provider.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ShopApi, served by ShopApiImpl. Asks AppModule on every get() call; caching is left to
 * the component.
 */
public final class AppModuleShopApiFactory implements Factory<ShopApi> {
    private final AppModule module;

    private final Provider<ShopApiImpl> shopApiImplProvider;

    public AppModuleShopApiFactory(AppModule module, Provider<ShopApiImpl> shopApiImplProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert shopApiImplProvider != null;
        this.shopApiImplProvider = shopApiImplProvider;
    }

    @Override
    public ShopApi get() {
        // The ShopApiImpl is pulled on each call and returned unchanged as ShopApi, so sharing
        // depends on shopApiImplProvider.
        return module.provideShopApi(shopApiImplProvider.get());
    }

    /**
     * Static builder that mirrors the constructor and returns the factory as a plain Factory.
     */
    public static Factory<ShopApi> create(AppModule module, Provider<ShopApiImpl> shopApiImplProvider) {
        return new AppModuleShopApiFactory(module, shopApiImplProvider);
    }
}
