/*
 * Makes ExchangePresenter objects for dagger by calling the constructor with the CompositeApi from
 * apiProvider and then injecting members.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new ExchangePresenter, and nothing is cached between calls.
 */
public final class ExchangePresenterFactory implements Factory<ExchangePresenter> {
  private final MembersInjector<ExchangePresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public ExchangePresenterFactory(MembersInjector<ExchangePresenter> injector, Provider<CompositeApi> apiProvider) {
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExchangePresenter get() {
    ExchangePresenter instance = new ExchangePresenter(apiProvider.get());
    // Member injection happens after construction, so the constructor cannot rely on injected
    // fields.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<ExchangePresenter> create(MembersInjector<ExchangePresenter> injector, Provider<CompositeApi> apiProvider) {
    // Same result as calling the constructor directly.
    return new ExchangePresenterFactory(injector, apiProvider);
  }
}
