package unnamed;

/**
 * Builds CarListPresenter with its api from apiProvider. Both b() and get() return a new instance.
 */
public final class CarListPresenterFactory implements bia {

    private final bhz<CarListPresenter> membersInjector;

    private final bnd<CompositeApi> apiProvider;

    @Override
    public Object b() {
        return get();
    }

    public CarListPresenterFactory(bhz<CarListPresenter> membersInjector,
            bnd<CompositeApi> apiProvider) {
        // The asserts run only when assertions are enabled, so a null argument is otherwise stored
        // without any error.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public CarListPresenter get() {
        // Nothing is cached. Each call builds a fresh presenter and passes it to membersInjector
        // before returning it.
        CarListPresenter instance = new CarListPresenter(apiProvider.b());
        membersInjector.a(instance);
        return instance;
    }

    public static bia<CarListPresenter> create(
            bhz<CarListPresenter> membersInjector,
            bnd<CompositeApi> apiProvider) {
        return new CarListPresenterFactory(membersInjector, apiProvider);
    }
}
