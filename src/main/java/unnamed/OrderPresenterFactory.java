package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class OrderPresenterFactory  implements bia<OrderPresenter> {
    private final bhz<OrderPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public OrderPresenterFactory(
            bhz<OrderPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled, so a null is not otherwise rejected
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderPresenter b() {
        return create();
    }

    public OrderPresenter create() {
        OrderPresenter instance =
                new OrderPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<OrderPresenter> newFactory(bhz<OrderPresenter> membersInjector,
                                                 bnd<CompositeApi> dataManagerProvider) {
        return new OrderPresenterFactory(membersInjector, dataManagerProvider);
    }
}
