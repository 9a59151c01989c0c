/*
 * Dagger factory for OrderPresenter. create obtains a CompositeApi from the provider, passes it to
 * the constructor and then injects members into the instance. get calls create, and newFactory
 * statically builds a factory from the injector and provider.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class OrderPresenterFactory  implements Factory<OrderPresenter> {
    private final MembersInjector<OrderPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public OrderPresenterFactory(
            MembersInjector<OrderPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Enforced only when Java assertions are enabled; otherwise a null provider is kept and
        // create throws a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderPresenter get() {
        return create();
    }

    public OrderPresenter create() {
        OrderPresenter instance =
                new OrderPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<OrderPresenter> newFactory(MembersInjector<OrderPresenter> membersInjector,
                                                 Provider<CompositeApi> dataManagerProvider) {
        return new OrderPresenterFactory(membersInjector, dataManagerProvider);
    }
}
