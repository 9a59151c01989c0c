/*
 * Dagger factory for PhoneVerifyPresenter. create pulls a CompositeApi from the provider,
 * constructs the presenter and then runs members injection on it. get delegates to create, and the
 * static newFactory wraps the given injector and provider in a new factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class PhoneVerifyPresenterFactory  implements Factory<PhoneVerifyPresenter> {
    private final MembersInjector<PhoneVerifyPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public PhoneVerifyPresenterFactory(
            MembersInjector<PhoneVerifyPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // These asserts run only with Java assertions enabled; otherwise a null provider is stored
        // and create fails with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PhoneVerifyPresenter get() {
        return create();
    }

    public PhoneVerifyPresenter create() {
        PhoneVerifyPresenter instance =
                new PhoneVerifyPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PhoneVerifyPresenter> newFactory(
            MembersInjector<PhoneVerifyPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        return new PhoneVerifyPresenterFactory(membersInjector, dataManagerProvider);
    }
}
