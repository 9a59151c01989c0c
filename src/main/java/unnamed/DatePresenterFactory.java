package unnamed;

/**
 * Every b() call builds a new DatePresenter, and nothing is cached between calls.
 */
public final class DatePresenterFactory implements bia<DatePresenter> {
  private final bhz<DatePresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public DatePresenterFactory(bhz<DatePresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DatePresenter b() {
    DatePresenter instance = new DatePresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<DatePresenter> create(bhz<DatePresenter> injector, bnd<CompositeApi> apiProvider) {
    return new DatePresenterFactory(injector, apiProvider);
  }
}
