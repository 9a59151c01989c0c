package unnamed;

/**
 * Every b() call builds a new ExchangePresenter, and nothing is cached between calls.
 */
public final class ExchangePresenterFactory implements bia<ExchangePresenter> {
  private final bhz<ExchangePresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public ExchangePresenterFactory(bhz<ExchangePresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExchangePresenter b() {
    ExchangePresenter instance = new ExchangePresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<ExchangePresenter> create(bhz<ExchangePresenter> injector, bnd<CompositeApi> apiProvider) {
    return new ExchangePresenterFactory(injector, apiProvider);
  }
}
