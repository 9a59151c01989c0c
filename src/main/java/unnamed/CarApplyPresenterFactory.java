package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class CarApplyPresenterFactory implements bia<CarApplyPresenter> {
    private final bhz<CarApplyPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public CarApplyPresenterFactory(
            bhz<CarApplyPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled, so a null is not otherwise rejected
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CarApplyPresenter b() {
        return create();
    }

    public CarApplyPresenter create() {
        CarApplyPresenter instance =
                new CarApplyPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<CarApplyPresenter> newFactory(
            bhz<CarApplyPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        return new CarApplyPresenterFactory(membersInjector, dataManagerProvider);
    }
}
