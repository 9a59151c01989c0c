package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class PhoneVerifyPresenterFactory  implements bia<PhoneVerifyPresenter> {
    private final bhz<PhoneVerifyPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public PhoneVerifyPresenterFactory(
            bhz<PhoneVerifyPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled. Otherwise a null is stored and fails
        // later in create().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PhoneVerifyPresenter b() {
        return create();
    }

    public PhoneVerifyPresenter create() {
        PhoneVerifyPresenter instance =
                new PhoneVerifyPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<PhoneVerifyPresenter> newFactory(
            bhz<PhoneVerifyPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        return new PhoneVerifyPresenterFactory(membersInjector, dataManagerProvider);
    }
}
