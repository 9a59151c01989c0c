/*
 * Dagger factory that builds a FavoritePresenter with an api from its Provider and then injects
 * its members. create only stores the inputs; get asks the provider for an api each time.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FavoritePresenter with its api from apiProvider. Each get() call returns a new
 * instance.
 */
public final class FavoritePresenterFactory implements Factory<FavoritePresenter> {

    private final MembersInjector<FavoritePresenter> membersInjector;

    private final Provider<CompositeApi> apiProvider;

    public FavoritePresenterFactory(MembersInjector<FavoritePresenter> membersInjector,
            Provider<CompositeApi> apiProvider) {
        // These asserts run only when assertions are enabled, so a null provider may otherwise
        // fail later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public FavoritePresenter get() {
        FavoritePresenter instance = new FavoritePresenter(apiProvider.get());
        // Members are injected after construction, so the constructor cannot rely on them.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<FavoritePresenter> create(
            MembersInjector<FavoritePresenter> membersInjector,
            Provider<CompositeApi> apiProvider) {
        return new FavoritePresenterFactory(membersInjector, apiProvider);
    }
}
