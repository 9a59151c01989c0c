/*
 * Dagger factory for CreditsPresenter. create takes a CompositeApi from the provider, constructs
 * the presenter with it and then applies members injection. get forwards to create, and the static
 * newFactory wraps an injector and a provider in a new factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class CreditsPresenterFactory  implements Factory<CreditsPresenter> {
    private final MembersInjector<CreditsPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public CreditsPresenterFactory(
            MembersInjector<CreditsPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider is stored and
        // create fails with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CreditsPresenter get() {
        return create();
    }

    public CreditsPresenter create() {
        CreditsPresenter instance =
                new CreditsPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CreditsPresenter> newFactory(MembersInjector<CreditsPresenter> membersInjector,
                                                   Provider<CompositeApi> dataManagerProvider) {
        return new CreditsPresenterFactory(membersInjector, dataManagerProvider);
    }
}
