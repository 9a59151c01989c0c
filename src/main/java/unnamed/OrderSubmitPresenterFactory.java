/*
 * Constructs OrderSubmitPresenter for dagger from the CompositeApi supplied by apiProvider, then
 * runs member injection on it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new OrderSubmitPresenter, and nothing is cached between calls.
 */
public final class OrderSubmitPresenterFactory implements Factory<OrderSubmitPresenter> {
  private final MembersInjector<OrderSubmitPresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public OrderSubmitPresenterFactory(MembersInjector<OrderSubmitPresenter> injector, Provider<CompositeApi> apiProvider) {
    // Active only with assertions enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderSubmitPresenter get() {
    OrderSubmitPresenter instance = new OrderSubmitPresenter(apiProvider.get());
    // Injection follows construction, so injected members are unset while the constructor runs.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderSubmitPresenter> create(MembersInjector<OrderSubmitPresenter> injector, Provider<CompositeApi> apiProvider) {
    return new OrderSubmitPresenterFactory(injector, apiProvider);
  }
}
