/*
 * Dagger factory for PlaceholderPresenter. create gets a CompositeApi from the provider, builds
 * the presenter with it and then applies members injection. get forwards to create, and newFactory
 * is a static way to make a new factory from an injector and a provider.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class PlaceholderPresenterFactory  implements Factory<PlaceholderPresenter> {
    private final MembersInjector<PlaceholderPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public PlaceholderPresenterFactory(
            MembersInjector<PlaceholderPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Checked only when Java assertions are enabled; without them a null provider is kept and
        // create throws a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PlaceholderPresenter get() {
        return create();
    }

    public PlaceholderPresenter create() {
        PlaceholderPresenter instance =
                new PlaceholderPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PlaceholderPresenter> newFactory(MembersInjector<PlaceholderPresenter> membersInjector,
                                                       Provider<CompositeApi> dataManagerProvider) {
        return new PlaceholderPresenterFactory(membersInjector, dataManagerProvider);
    }
}
