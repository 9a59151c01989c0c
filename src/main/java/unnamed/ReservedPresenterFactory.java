package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class ReservedPresenterFactory  implements bia<ReservedPresenter> {
    private final bhz<ReservedPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public ReservedPresenterFactory(
            bhz<ReservedPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled, so a null is not otherwise rejected
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ReservedPresenter b() {
        return create();
    }

    public ReservedPresenter create() {
        ReservedPresenter instance =
                new ReservedPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<ReservedPresenter> newFactory(
            bhz<ReservedPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        return new ReservedPresenterFactory(membersInjector, dataManagerProvider);
    }
}
