package unnamed;

/**
 * Builds a new presenter on every b() call and caches nothing.
 */
public final class UserInfoPresenterFactory  implements bia<UserInfoPresenter> {
    private final bhz<UserInfoPresenter> membersInjector;

    private final bnd<CompositeApi> dataManagerProvider;

    public UserInfoPresenterFactory(
            bhz<UserInfoPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        // These asserts run only with assertions enabled, so a null is not otherwise rejected
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UserInfoPresenter b() {
        return create();
    }

    public UserInfoPresenter create() {
        UserInfoPresenter instance =
                new UserInfoPresenter(dataManagerProvider.b());
        // Injection runs after construction, so injected fields are unset inside the constructor.
        membersInjector.a(instance);
        return instance;
    }

    public static bia<UserInfoPresenter> newFactory(
            bhz<UserInfoPresenter> membersInjector,
            bnd<CompositeApi> dataManagerProvider) {
        return new UserInfoPresenterFactory(membersInjector, dataManagerProvider);
    }
}
