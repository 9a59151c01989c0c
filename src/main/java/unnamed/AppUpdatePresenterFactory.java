/*
 * Dagger factory for AppUpdatePresenter. create obtains a CompositeApi from the provider,
 * constructs the presenter with it and then applies members injection. get simply calls create,
 * and newFactory is a static way to build a factory from an injector and a provider.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class AppUpdatePresenterFactory  implements Factory<AppUpdatePresenter> {
    private final MembersInjector<AppUpdatePresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public AppUpdatePresenterFactory(
            MembersInjector<AppUpdatePresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Enforced only when Java assertions are enabled; otherwise a null provider is kept and
        // create fails with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AppUpdatePresenter get() {
        return create();
    }

    public AppUpdatePresenter create() {
        AppUpdatePresenter instance =
                new AppUpdatePresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AppUpdatePresenter> newFactory(MembersInjector<AppUpdatePresenter> membersInjector,
                                                     Provider<CompositeApi> dataManagerProvider) {
        return new AppUpdatePresenterFactory(membersInjector, dataManagerProvider);
    }
}
