package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class AgentApplyPresenterFactory  implements bia<AgentApplyPresenter> {
    private final bhz<AgentApplyPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public AgentApplyPresenterFactory(
            bhz<AgentApplyPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled. Otherwise a null is stored and fails
        // later in create().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AgentApplyPresenter b() {
        return create();
    }

    public AgentApplyPresenter create() {
        AgentApplyPresenter instance =
                new AgentApplyPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<AgentApplyPresenter> newFactory(bhz<AgentApplyPresenter> membersInjector,
                                                      bnd<CompositeApi> dataManagerProvider) {
        return new AgentApplyPresenterFactory(membersInjector, dataManagerProvider);
    }
}
