/*
 * Gives dagger a way to build ExchangeInfoPresenter: the constructor receives apiProvider's
 * CompositeApi, then the MembersInjector completes the instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new ExchangeInfoPresenter, and nothing is cached between calls.
 */
public final class ExchangeInfoPresenterFactory implements Factory<ExchangeInfoPresenter> {
  private final MembersInjector<ExchangeInfoPresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public ExchangeInfoPresenterFactory(MembersInjector<ExchangeInfoPresenter> injector, Provider<CompositeApi> apiProvider) {
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExchangeInfoPresenter get() {
    // apiProvider.get() is called on every get(); whether it hands back a shared CompositeApi
    // depends on that provider's binding.
    ExchangeInfoPresenter instance = new ExchangeInfoPresenter(apiProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<ExchangeInfoPresenter> create(MembersInjector<ExchangeInfoPresenter> injector, Provider<CompositeApi> apiProvider) {
    return new ExchangeInfoPresenterFactory(injector, apiProvider);
  }
}
