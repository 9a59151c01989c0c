/*
 * Joins constructor injection and member injection for CarSearchPresenter2. The CompositeApi goes
 * in through the constructor, then membersInjector fills any injected fields, so a presenter is
 * complete only once get() returns.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CarSearchPresenter2 with its api from apiProvider. Each get() call returns a new
 * instance.
 */
public final class CarSearchPresenter2Factory implements Factory<CarSearchPresenter2> {

    /**
     * Runs after construction, so fields it sets aren't yet available inside the presenter's
     * constructor.
     */
    private final MembersInjector<CarSearchPresenter2> membersInjector;

    /**
     * It is queried once per get(), so whether presenters share an api depends on this provider.
     */
    private final Provider<CompositeApi> apiProvider;

    public CarSearchPresenter2Factory(MembersInjector<CarSearchPresenter2> membersInjector,
            Provider<CompositeApi> apiProvider) {
        // The asserts run only when assertions are enabled, so a null argument is otherwise stored
        // without any error.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public CarSearchPresenter2 get() {
        // Nothing is cached. Each call builds a fresh presenter and passes it to membersInjector
        // before returning it.
        CarSearchPresenter2 instance = new CarSearchPresenter2(apiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static builder that mirrors the constructor and returns the factory as a plain Factory.
     */
    public static Factory<CarSearchPresenter2> create(
            MembersInjector<CarSearchPresenter2> membersInjector,
            Provider<CompositeApi> apiProvider) {
        return new CarSearchPresenter2Factory(membersInjector, apiProvider);
    }
}
