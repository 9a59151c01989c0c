package unnamed;

/**
 * Builds AgentPresenter with its api from apiProvider. Both b() and get() return a new instance.
 */
public final class AgentPresenterFactory implements bia {

    private final bhz<AgentPresenter> membersInjector;

    private final bnd<CompositeApi> apiProvider;

    @Override
    public Object b() {
        return get();
    }

    public AgentPresenterFactory(bhz<AgentPresenter> membersInjector,
            bnd<CompositeApi> apiProvider) {
        // The asserts run only when assertions are enabled, so a null argument is otherwise stored
        // without any error.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public AgentPresenter get() {
        // Nothing is cached. Each call builds a fresh presenter and passes it to membersInjector
        // before returning.
        AgentPresenter instance = new AgentPresenter(apiProvider.b());
        membersInjector.a(instance);
        return instance;
    }

    public static bia<AgentPresenter> create(
            bhz<AgentPresenter> membersInjector,
            bnd<CompositeApi> apiProvider) {
        return new AgentPresenterFactory(membersInjector, apiProvider);
    }
}
