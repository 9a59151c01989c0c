/*
 * Dagger factory for CarApplyPresenter. create pulls a CompositeApi from the provider, builds the
 * presenter with it and then injects its members. get forwards to create, and the static
 * newFactory wraps an injector and a provider in a new factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class CarApplyPresenterFactory implements Factory<CarApplyPresenter> {
    private final MembersInjector<CarApplyPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public CarApplyPresenterFactory(
            MembersInjector<CarApplyPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // These checks apply only with Java assertions enabled; without them a null provider is
        // stored and create throws a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CarApplyPresenter get() {
        return create();
    }

    public CarApplyPresenter create() {
        CarApplyPresenter instance =
                new CarApplyPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CarApplyPresenter> newFactory(
            MembersInjector<CarApplyPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        return new CarApplyPresenterFactory(membersInjector, dataManagerProvider);
    }
}
