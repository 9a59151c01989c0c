package unnamed;

/**
 * Every b() call builds a new CarPresenter, and nothing is cached between calls.
 */
public final class CarPresenterFactory implements bia<CarPresenter> {
  private final bhz<CarPresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public CarPresenterFactory(bhz<CarPresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CarPresenter b() {
    CarPresenter instance = new CarPresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<CarPresenter> create(bhz<CarPresenter> injector, bnd<CompositeApi> apiProvider) {
    return new CarPresenterFactory(injector, apiProvider);
  }
}
