package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class AppUpdatePresenterFactory  implements bia<AppUpdatePresenter> {
    private final bhz<AppUpdatePresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public AppUpdatePresenterFactory(
            bhz<AppUpdatePresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled. Otherwise a null is stored and fails
        // later in create().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AppUpdatePresenter b() {
        return create();
    }

    public AppUpdatePresenter create() {
        AppUpdatePresenter instance =
                new AppUpdatePresenter(dataManagerProvider.b());
        // Members are injected only after the constructor returns, so the constructor must not
        // rely on injected fields.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<AppUpdatePresenter> newFactory(bhz<AppUpdatePresenter> membersInjector,
                                                     bnd<CompositeApi> dataManagerProvider) {
        return new AppUpdatePresenterFactory(membersInjector, dataManagerProvider);
    }
}
