/*
 * Dagger factory for CarSearchPresenter. create gets a CompositeApi from the provider, builds the
 * presenter and then runs members injection on it. get delegates to create, and newFactory is a
 * static builder for a new factory from the two arguments.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class CarSearchPresenterFactory  implements Factory<CarSearchPresenter> {
    private final MembersInjector<CarSearchPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public CarSearchPresenterFactory(
            MembersInjector<CarSearchPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Effective only with Java assertions enabled; without them a null provider is kept and
        // create throws a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CarSearchPresenter get() {
        return create();
    }

    public CarSearchPresenter create() {
        CarSearchPresenter instance = new CarSearchPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CarSearchPresenter> newFactory(MembersInjector<CarSearchPresenter> membersInjector,
                                                     Provider<CompositeApi> dataManagerProvider) {
        return new CarSearchPresenterFactory(membersInjector, dataManagerProvider);
    }
}
