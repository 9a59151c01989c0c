/*
 * Lets dagger obtain FormPresenter objects, built from apiProvider's CompositeApi and completed by
 * the MembersInjector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new FormPresenter, and nothing is cached between calls.
 */
public final class FormPresenterFactory implements Factory<FormPresenter> {
  private final MembersInjector<FormPresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public FormPresenterFactory(MembersInjector<FormPresenter> injector, Provider<CompositeApi> apiProvider) {
    // Only enforced when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FormPresenter get() {
    // apiProvider is asked again each time; its binding decides whether the CompositeApi is
    // shared.
    FormPresenter instance = new FormPresenter(apiProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<FormPresenter> create(MembersInjector<FormPresenter> injector, Provider<CompositeApi> apiProvider) {
    return new FormPresenterFactory(injector, apiProvider);
  }
}
