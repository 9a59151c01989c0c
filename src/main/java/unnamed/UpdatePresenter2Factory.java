/*
 * Follows Dagger's Factory shape. The constructor stores a members injector and an api provider,
 * and get performs constructor injection followed by member injection. create only calls the
 * constructor and returns the result typed as Factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UpdatePresenter2 with its api from apiProvider. Each get() call returns a new instance.
 */
public final class UpdatePresenter2Factory implements Factory<UpdatePresenter2> {

    private final MembersInjector<UpdatePresenter2> membersInjector;
    /**
     * get calls apiProvider.get() once for each presenter, so the provider's scope decides whether
     * presenters share one CompositeApi.
     */
    private final Provider<CompositeApi> apiProvider;

    public UpdatePresenter2Factory(
            MembersInjector<UpdatePresenter2> membersInjector,
            Provider<CompositeApi> apiProvider) {
        // The asserts run only when assertions are enabled, so a null argument is otherwise stored
        // without any error.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public UpdatePresenter2 get() {
        // Nothing is cached. Each call builds a fresh presenter and passes it to membersInjector
        // before returning it.
        UpdatePresenter2 instance = new UpdatePresenter2(apiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UpdatePresenter2> create(
            MembersInjector<UpdatePresenter2> membersInjector,
            Provider<CompositeApi> apiProvider) {
        return new UpdatePresenter2Factory(membersInjector, apiProvider);
    }
}
