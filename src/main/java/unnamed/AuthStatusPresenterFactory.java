package unnamed;

/**
 * Every b() call builds a new AuthStatusPresenter, and nothing is cached between calls.
 */
public final class AuthStatusPresenterFactory implements bia<AuthStatusPresenter> {
  private final bhz<AuthStatusPresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public AuthStatusPresenterFactory(bhz<AuthStatusPresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled, so without them null is stored.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthStatusPresenter b() {
    AuthStatusPresenter instance = new AuthStatusPresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<AuthStatusPresenter> create(bhz<AuthStatusPresenter> injector, bnd<CompositeApi> apiProvider) {
    return new AuthStatusPresenterFactory(injector, apiProvider);
  }
}
