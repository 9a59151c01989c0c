package unnamed;

/**
 * Every b() call builds a new OrderSubmitPresenter, and nothing is cached between calls.
 */
public final class OrderSubmitPresenterFactory implements bia<OrderSubmitPresenter> {
  private final bhz<OrderSubmitPresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public OrderSubmitPresenterFactory(bhz<OrderSubmitPresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderSubmitPresenter b() {
    OrderSubmitPresenter instance = new OrderSubmitPresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<OrderSubmitPresenter> create(bhz<OrderSubmitPresenter> injector, bnd<CompositeApi> apiProvider) {
    return new OrderSubmitPresenterFactory(injector, apiProvider);
  }
}
