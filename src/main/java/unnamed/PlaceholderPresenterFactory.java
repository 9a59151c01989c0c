package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class PlaceholderPresenterFactory  implements bia<PlaceholderPresenter> {
    private final bhz<PlaceholderPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public PlaceholderPresenterFactory(
            bhz<PlaceholderPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled. Otherwise a null is stored and fails
        // later in create().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PlaceholderPresenter b() {
        return create();
    }

    public PlaceholderPresenter create() {
        PlaceholderPresenter instance =
                new PlaceholderPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<PlaceholderPresenter> newFactory(bhz<PlaceholderPresenter> membersInjector,
                                                       bnd<CompositeApi> dataManagerProvider) {
        return new PlaceholderPresenterFactory(membersInjector, dataManagerProvider);
    }
}
