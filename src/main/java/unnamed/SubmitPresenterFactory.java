/*
 * Supplies SubmitPresenter to dagger by constructing it with apiProvider's CompositeApi and then
 * injecting its members.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new SubmitPresenter, and nothing is cached between calls.
 */
public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {
  private final MembersInjector<SubmitPresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public SubmitPresenterFactory(MembersInjector<SubmitPresenter> injector, Provider<CompositeApi> apiProvider) {
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SubmitPresenter get() {
    // A fresh apiProvider.get() call per presenter; sharing depends on the provider's binding.
    SubmitPresenter instance = new SubmitPresenter(apiProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubmitPresenter> create(MembersInjector<SubmitPresenter> injector, Provider<CompositeApi> apiProvider) {
    // Equivalent to the public constructor.
    return new SubmitPresenterFactory(injector, apiProvider);
  }
}
