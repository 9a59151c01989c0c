/*
 * Dagger factory that creates an AgentPresenter from the CompositeApi given by a Provider, then
 * runs member injection on it. create only wraps its two inputs; get asks the provider for an api
 * on each call.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AgentPresenter with its api from apiProvider. Each get() call returns a new instance.
 */
public final class AgentPresenterFactory implements Factory<AgentPresenter> {

    private final MembersInjector<AgentPresenter> membersInjector;

    private final Provider<CompositeApi> apiProvider;

    public AgentPresenterFactory(MembersInjector<AgentPresenter> membersInjector,
            Provider<CompositeApi> apiProvider) {
        // Java assert runs only when assertions are enabled, so without them a null input is
        // stored here unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public AgentPresenter get() {
        AgentPresenter instance = new AgentPresenter(apiProvider.get());
        // Member injection comes after the constructor, so injected members are not yet set while
        // the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AgentPresenter> create(
            MembersInjector<AgentPresenter> membersInjector,
            Provider<CompositeApi> apiProvider) {
        return new AgentPresenterFactory(membersInjector, apiProvider);
    }
}
