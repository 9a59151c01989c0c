package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class CarFavoritePresenterFactory  implements bia<CarFavoritePresenter> {
    private final bhz<CarFavoritePresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public CarFavoritePresenterFactory(
            bhz<CarFavoritePresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled, so a null is not otherwise rejected
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CarFavoritePresenter b() {
        return create();
    }

    public CarFavoritePresenter create() {
        CarFavoritePresenter instance = new CarFavoritePresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<CarFavoritePresenter> newFactory(bhz<CarFavoritePresenter> membersInjector,
                                                       bnd<CompositeApi> dataManagerProvider) {
        return new CarFavoritePresenterFactory(membersInjector, dataManagerProvider);
    }
}
