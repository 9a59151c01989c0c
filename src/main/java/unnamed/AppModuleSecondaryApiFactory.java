/*
 * Adapts AppModule.provideSecondaryApi to dagger's Factory interface and takes its PrefStore from
 * a provider.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SecondaryApi, served by PrefStore. Asks AppModule on every get() call; caching is left
 * to the component.
 */
public final class AppModuleSecondaryApiFactory implements Factory<SecondaryApi> {
    private final AppModule module;

    private final Provider<PrefStore> prefStoreProvider;

    public AppModuleSecondaryApiFactory(AppModule module, Provider<PrefStore> prefStoreProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    @Override
    public SecondaryApi get() {
        // The PrefStore is pulled on each call and returned unchanged as SecondaryApi, so sharing
        // depends on prefStoreProvider.
        return module.provideSecondaryApi(prefStoreProvider.get());
    }

    /**
     * Static builder that mirrors the constructor and returns the factory as a plain Factory.
     */
    public static Factory<SecondaryApi> create(AppModule module, Provider<PrefStore> prefStoreProvider) {
        return new AppModuleSecondaryApiFactory(module, prefStoreProvider);
    }
}
