package unnamed;

/**
 * Every b() call builds a new AddressPresenter, and nothing is cached between calls.
 */
public final class AddressPresenterFactory implements bia<AddressPresenter> {
  private final bhz<AddressPresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public AddressPresenterFactory(bhz<AddressPresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressPresenter b() {
    AddressPresenter instance = new AddressPresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<AddressPresenter> create(bhz<AddressPresenter> injector, bnd<CompositeApi> apiProvider) {
    return new AddressPresenterFactory(injector, apiProvider);
  }
}
