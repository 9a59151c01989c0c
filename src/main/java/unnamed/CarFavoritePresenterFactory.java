/*
 * Dagger factory for CarFavoritePresenter. create asks the provider for a CompositeApi, constructs
 * the presenter and then runs members injection on it. get delegates to create, and newFactory
 * statically builds a new factory from the injector and provider.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class CarFavoritePresenterFactory  implements Factory<CarFavoritePresenter> {
    private final MembersInjector<CarFavoritePresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public CarFavoritePresenterFactory(
            MembersInjector<CarFavoritePresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Active only when Java assertions are enabled; otherwise a null provider passes and
        // create fails with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CarFavoritePresenter get() {
        return create();
    }

    public CarFavoritePresenter create() {
        CarFavoritePresenter instance = new CarFavoritePresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CarFavoritePresenter> newFactory(MembersInjector<CarFavoritePresenter> membersInjector,
                                                       Provider<CompositeApi> dataManagerProvider) {
        return new CarFavoritePresenterFactory(membersInjector, dataManagerProvider);
    }
}
