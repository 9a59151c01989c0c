package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class CarModelPresenterFactory  implements bia<CarModelPresenter> {
    private final bhz<CarModelPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public CarModelPresenterFactory(
            bhz<CarModelPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled, so a null is not otherwise rejected
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CarModelPresenter b() {
        return create();
    }

    public CarModelPresenter create() {
        CarModelPresenter instance =
                new CarModelPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<CarModelPresenter> newFactory(bhz<CarModelPresenter> membersInjector,
                                                    bnd<CompositeApi> dataManagerProvider) {
        return new CarModelPresenterFactory(membersInjector, dataManagerProvider);
    }
}
