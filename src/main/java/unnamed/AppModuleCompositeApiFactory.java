/*
 * Adapts AppModule.provideCompositeApi to dagger's Factory interface and resolves both of its
 * dependencies from providers.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the CompositeApi every presenter is given. Asks AppModule on every get() call; caching
 * is left to the component.
 */
public final class AppModuleCompositeApiFactory implements Factory<CompositeApi> {
    private final AppModule module;

    /**
     * The providers are queried at each get(), not in the constructor, so whether the api objects
     * are shared depends on them.
     */
    private final Provider<ShopApi> shopApiProvider;

    private final Provider<SecondaryApi> secondaryApiProvider;

    public AppModuleCompositeApiFactory(AppModule module, Provider<ShopApi> shopApiProvider, Provider<SecondaryApi> secondaryApiProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert shopApiProvider != null;
        this.shopApiProvider = shopApiProvider;
        assert secondaryApiProvider != null;
        this.secondaryApiProvider = secondaryApiProvider;
    }

    @Override
    public CompositeApi get() {
        // Both dependencies are pulled first, then AppModule builds a fresh CompositeApi around
        // them on each call.
        return module.provideCompositeApi(shopApiProvider.get(), secondaryApiProvider.get());
    }

    /**
     * Static builder that mirrors the constructor and returns the factory as a plain Factory.
     */
    public static Factory<CompositeApi> create(AppModule module, Provider<ShopApi> shopApiProvider, Provider<SecondaryApi> secondaryApiProvider) {
        return new AppModuleCompositeApiFactory(module, shopApiProvider, secondaryApiProvider);
    }
}
