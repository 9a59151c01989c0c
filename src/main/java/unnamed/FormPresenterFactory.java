package unnamed;

/**
 * Every b() call builds a new FormPresenter, and nothing is cached between calls.
 */
public final class FormPresenterFactory implements bia<FormPresenter> {
  private final bhz<FormPresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public FormPresenterFactory(bhz<FormPresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FormPresenter b() {
    FormPresenter instance = new FormPresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<FormPresenter> create(bhz<FormPresenter> injector, bnd<CompositeApi> apiProvider) {
    return new FormPresenterFactory(injector, apiProvider);
  }
}
