/*
 * Dagger factory that constructs a CarListPresenter with an api taken from its Provider and then
 * injects its members. create wraps the inputs; get asks the provider for an api on every call.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CarListPresenter with its api from apiProvider. Each get() call returns a new instance.
 */
public final class CarListPresenterFactory implements Factory<CarListPresenter> {

    private final MembersInjector<CarListPresenter> membersInjector;

    private final Provider<CompositeApi> apiProvider;

    public CarListPresenterFactory(MembersInjector<CarListPresenter> membersInjector,
            Provider<CompositeApi> apiProvider) {
        // These asserts check only when assertions are enabled; otherwise a null is kept until get
        // uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public CarListPresenter get() {
        CarListPresenter instance = new CarListPresenter(apiProvider.get());
        // Member injection follows construction, so injected members are unset inside the
        // constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CarListPresenter> create(
            MembersInjector<CarListPresenter> membersInjector,
            Provider<CompositeApi> apiProvider) {
        return new CarListPresenterFactory(membersInjector, apiProvider);
    }
}
