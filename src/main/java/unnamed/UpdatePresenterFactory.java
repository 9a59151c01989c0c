package unnamed;

/**
 * Every b() call builds a new UpdatePresenter, and nothing is cached between calls.
 */
public final class UpdatePresenterFactory implements bia<UpdatePresenter> {
  private final bhz<UpdatePresenter> injector;
  private final bnd<CompositeApi> apiProvider;

  public UpdatePresenterFactory(bhz<UpdatePresenter> injector, bnd<CompositeApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdatePresenter b() {
    UpdatePresenter instance = new UpdatePresenter(apiProvider.b());
    // The instance is handed to injector before it is returned.
    injector.a(instance);
    return instance;
  }

  public static bia<UpdatePresenter> create(bhz<UpdatePresenter> injector, bnd<CompositeApi> apiProvider) {
    return new UpdatePresenterFactory(injector, apiProvider);
  }
}
