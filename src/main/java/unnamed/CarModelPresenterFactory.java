/*
 * Dagger factory for CarModelPresenter. create fetches a CompositeApi from the provider, passes it
 * to the constructor and then injects members into the result. get calls create, and the static
 * newFactory wraps the injector and provider in a new factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class CarModelPresenterFactory  implements Factory<CarModelPresenter> {
    private final MembersInjector<CarModelPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public CarModelPresenterFactory(
            MembersInjector<CarModelPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Only checked when Java assertions are enabled; otherwise a null provider is stored and
        // create throws a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CarModelPresenter get() {
        return create();
    }

    public CarModelPresenter create() {
        CarModelPresenter instance =
                new CarModelPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CarModelPresenter> newFactory(MembersInjector<CarModelPresenter> membersInjector,
                                                    Provider<CompositeApi> dataManagerProvider) {
        return new CarModelPresenterFactory(membersInjector, dataManagerProvider);
    }
}
