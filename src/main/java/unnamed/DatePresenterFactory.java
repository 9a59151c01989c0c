/*
 * Used by dagger to build DatePresenter: it constructs the presenter with the CompositeApi from
 * apiProvider and then injects its members.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new DatePresenter, and nothing is cached between calls.
 */
public final class DatePresenterFactory implements Factory<DatePresenter> {
  private final MembersInjector<DatePresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public DatePresenterFactory(MembersInjector<DatePresenter> injector, Provider<CompositeApi> apiProvider) {
    // These asserts only run with assertions enabled, so a null provider may otherwise surface
    // first in get().
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DatePresenter get() {
    DatePresenter instance = new DatePresenter(apiProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<DatePresenter> create(MembersInjector<DatePresenter> injector, Provider<CompositeApi> apiProvider) {
    return new DatePresenterFactory(injector, apiProvider);
  }
}
