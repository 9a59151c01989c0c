package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class CreditsPresenterFactory  implements bia<CreditsPresenter> {
    private final bhz<CreditsPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public CreditsPresenterFactory(
            bhz<CreditsPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled, so a null is not otherwise rejected
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CreditsPresenter b() {
        return create();
    }

    public CreditsPresenter create() {
        CreditsPresenter instance =
                new CreditsPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<CreditsPresenter> newFactory(bhz<CreditsPresenter> membersInjector,
                                                   bnd<CompositeApi> dataManagerProvider) {
        return new CreditsPresenterFactory(membersInjector, dataManagerProvider);
    }
}
