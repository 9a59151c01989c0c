package unnamed;

/**
 * Builds FavoritePresenter with its api from apiProvider. Both b() and get() return a new
 * instance.
 */
public final class FavoritePresenterFactory implements bia {

    private final bhz<FavoritePresenter> membersInjector;

    private final bnd<CompositeApi> apiProvider;

    @Override
    public Object b() {
        return get();
    }

    public FavoritePresenterFactory(bhz<FavoritePresenter> membersInjector,
            bnd<CompositeApi> apiProvider) {
        // The asserts run only when assertions are enabled, so a null argument is otherwise stored
        // without any error.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public FavoritePresenter get() {
        // Nothing is cached. Each call builds a fresh presenter and passes it to membersInjector
        // before returning it.
        FavoritePresenter instance = new FavoritePresenter(apiProvider.b());
        membersInjector.a(instance);
        return instance;
    }

    public static bia<FavoritePresenter> create(
            bhz<FavoritePresenter> membersInjector,
            bnd<CompositeApi> apiProvider) {
        return new FavoritePresenterFactory(membersInjector, apiProvider);
    }
}
