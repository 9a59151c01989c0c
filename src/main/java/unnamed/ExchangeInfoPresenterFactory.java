package unnamed;

/**
 * Every b() call builds a new ExchangeInfoPresenter, and nothing is cached between calls.
 */
public final class ExchangeInfoPresenterFactory implements bia<ExchangeInfoPresenter> {
  private final bhz<ExchangeInfoPresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public ExchangeInfoPresenterFactory(bhz<ExchangeInfoPresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExchangeInfoPresenter b() {
    ExchangeInfoPresenter instance = new ExchangeInfoPresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<ExchangeInfoPresenter> create(bhz<ExchangeInfoPresenter> injector, bnd<CompositeApi> apiProvider) {
    return new ExchangeInfoPresenterFactory(injector, apiProvider);
  }
}
