package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class CarSearchPresenterFactory  implements bia<CarSearchPresenter> {
    private final bhz<CarSearchPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public CarSearchPresenterFactory(
            bhz<CarSearchPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled, so a null is not otherwise rejected
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CarSearchPresenter b() {
        return create();
    }

    public CarSearchPresenter create() {
        CarSearchPresenter instance = new CarSearchPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<CarSearchPresenter> newFactory(bhz<CarSearchPresenter> membersInjector,
                                                     bnd<CompositeApi> dataManagerProvider) {
        return new CarSearchPresenterFactory(membersInjector, dataManagerProvider);
    }
}
