/*
 * Dagger factory for ReservedPresenter. create asks the provider for a CompositeApi, constructs
 * the presenter and then injects its members. get calls create, and the static newFactory wraps an
 * injector and a provider in a new factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class ReservedPresenterFactory  implements Factory<ReservedPresenter> {
    private final MembersInjector<ReservedPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public ReservedPresenterFactory(
            MembersInjector<ReservedPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Active only when Java assertions are enabled; otherwise a null provider passes and
        // create fails with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ReservedPresenter get() {
        return create();
    }

    public ReservedPresenter create() {
        ReservedPresenter instance =
                new ReservedPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ReservedPresenter> newFactory(
            MembersInjector<ReservedPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        return new ReservedPresenterFactory(membersInjector, dataManagerProvider);
    }
}
