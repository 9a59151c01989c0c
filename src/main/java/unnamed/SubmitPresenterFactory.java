package unnamed;

/**
 * Every b() call builds a new SubmitPresenter, and nothing is cached between calls.
 */
public final class SubmitPresenterFactory implements bia<SubmitPresenter> {
  private final bhz<SubmitPresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public SubmitPresenterFactory(bhz<SubmitPresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SubmitPresenter b() {
    SubmitPresenter instance = new SubmitPresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<SubmitPresenter> create(bhz<SubmitPresenter> injector, bnd<CompositeApi> apiProvider) {
    return new SubmitPresenterFactory(injector, apiProvider);
  }
}
