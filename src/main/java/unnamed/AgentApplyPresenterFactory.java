/*
 * Dagger factory for AgentApplyPresenter. create gets a CompositeApi from the provider, passes it
 * to the constructor and then runs members injection on the new instance. get delegates to create,
 * and the static newFactory wraps the given injector and provider in a new factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class AgentApplyPresenterFactory  implements Factory<AgentApplyPresenter> {
    private final MembersInjector<AgentApplyPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public AgentApplyPresenterFactory(
            MembersInjector<AgentApplyPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Both asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and create later throws a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AgentApplyPresenter get() {
        return create();
    }

    public AgentApplyPresenter create() {
        AgentApplyPresenter instance =
                new AgentApplyPresenter(dataManagerProvider.get());
        // Members injection runs after the constructor, so nothing it sets is available while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AgentApplyPresenter> newFactory(MembersInjector<AgentApplyPresenter> membersInjector,
                                                      Provider<CompositeApi> dataManagerProvider) {
        return new AgentApplyPresenterFactory(membersInjector, dataManagerProvider);
    }
}
