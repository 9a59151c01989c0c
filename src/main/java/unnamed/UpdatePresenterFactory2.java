package unnamed;

/**
 * Builds UpdatePresenter2 with its api from apiProvider. Both b() and get() return a new instance.
 */
public final class UpdatePresenterFactory2 implements bia {

    private final bhz<UpdatePresenter2> membersInjector;
    private final bnd<CompositeApi> apiProvider;

    @Override
    public Object b() {
        return get();
    }

    public UpdatePresenterFactory2(
            bhz<UpdatePresenter2> membersInjector,
            bnd<CompositeApi> apiProvider) {
        // The asserts run only when assertions are enabled, so a null argument is otherwise stored
        // without any error.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public UpdatePresenter2 get() {
        // Nothing is cached. Each call builds a fresh presenter and passes it to membersInjector
        // before returning it.
        UpdatePresenter2 instance = new UpdatePresenter2(apiProvider.b());
        membersInjector.a(instance);
        return instance;
    }

    public static bia<UpdatePresenter2> create(
            bhz<UpdatePresenter2> membersInjector,
            bnd<CompositeApi> apiProvider) {
        return new UpdatePresenterFactory2(membersInjector, apiProvider);
    }
}
