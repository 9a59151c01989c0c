/*
 * Dagger factory that creates a SuggestPresenter with an api from its Provider and then injects
 * its members. create wraps the inputs; get asks the provider for an api on every call.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SuggestPresenter with its api from apiProvider. Each get() call returns a new instance.
 */
public final class SuggestPresenterFactory implements Factory<SuggestPresenter> {

    private final MembersInjector<SuggestPresenter> membersInjector;

    private final Provider<CompositeApi> apiProvider;

    public SuggestPresenterFactory(MembersInjector<SuggestPresenter> membersInjector,
            Provider<CompositeApi> apiProvider) {
        // These asserts take effect only with assertions enabled; otherwise nulls are stored
        // unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public SuggestPresenter get() {
        SuggestPresenter instance = new SuggestPresenter(apiProvider.get());
        // Injection follows construction, so injected members are not available inside the
        // constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SuggestPresenter> create(
            MembersInjector<SuggestPresenter> membersInjector,
            Provider<CompositeApi> apiProvider) {
        return new SuggestPresenterFactory(membersInjector, apiProvider);
    }
}
