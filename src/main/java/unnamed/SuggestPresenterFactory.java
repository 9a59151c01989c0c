package unnamed;

/**
 * Builds SuggestPresenter with its api from apiProvider. Both b() and get() return a new instance.
 */
public final class SuggestPresenterFactory implements bia {

    private final bhz<SuggestPresenter> membersInjector;

    private final bnd<CompositeApi> apiProvider;

    @Override
    public Object b() {
        return get();
    }

    public SuggestPresenterFactory(bhz<SuggestPresenter> membersInjector,
            bnd<CompositeApi> apiProvider) {
        // The asserts run only when assertions are enabled, so a null argument is otherwise stored
        // without any error.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public SuggestPresenter get() {
        // Nothing is cached. Each call builds a fresh presenter and passes it to membersInjector
        // before returning it.
        SuggestPresenter instance = new SuggestPresenter(apiProvider.b());
        membersInjector.a(instance);
        return instance;
    }

    public static bia<SuggestPresenter> create(
            bhz<SuggestPresenter> membersInjector,
            bnd<CompositeApi> apiProvider) {
        return new SuggestPresenterFactory(membersInjector, apiProvider);
    }
}
