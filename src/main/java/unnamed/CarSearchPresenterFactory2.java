package unnamed;

/**
 * Builds CarSearchPresenter2 with its api from apiProvider. Both b() and get() return a new
 * instance.
 */
public final class CarSearchPresenterFactory2 implements bia {

    private final bhz<CarSearchPresenter2> membersInjector;

    private final bnd<CompositeApi> apiProvider;

    @Override
    public Object b() {
        return get();
    }

    public CarSearchPresenterFactory2(bhz<CarSearchPresenter2> membersInjector,
            bnd<CompositeApi> apiProvider) {
        // The asserts run only when assertions are enabled, so a null argument is otherwise stored
        // without any error.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public CarSearchPresenter2 get() {
        // Nothing is cached. Each call builds a fresh presenter and passes it to membersInjector
        // before returning it.
        CarSearchPresenter2 instance = new CarSearchPresenter2(apiProvider.b());
        membersInjector.a(instance);
        return instance;
    }

    public static bia<CarSearchPresenter2> create(
            bhz<CarSearchPresenter2> membersInjector,
            bnd<CompositeApi> apiProvider) {
        return new CarSearchPresenterFactory2(membersInjector, apiProvider);
    }
}
