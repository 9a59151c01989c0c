package unnamed;

/**
 * Every b() call builds a new GiftPresenter, and nothing is cached between calls.
 */
public final class GiftPresenterFactory implements bia<GiftPresenter> {
  private final bhz<GiftPresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public GiftPresenterFactory(bhz<GiftPresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GiftPresenter b() {
    GiftPresenter instance = new GiftPresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<GiftPresenter> create(bhz<GiftPresenter> injector, bnd<CompositeApi> apiProvider) {
    return new GiftPresenterFactory(injector, apiProvider);
  }
}
