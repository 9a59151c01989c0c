/*
 * Builds GiftPresenter for dagger: the constructor gets the CompositeApi from apiProvider, then
 * injectMembers completes the object.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new GiftPresenter, and nothing is cached between calls.
 */
public final class GiftPresenterFactory implements Factory<GiftPresenter> {
  private final MembersInjector<GiftPresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public GiftPresenterFactory(MembersInjector<GiftPresenter> injector, Provider<CompositeApi> apiProvider) {
    // Assertions guard these only with -ea; otherwise null is stored as is.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GiftPresenter get() {
    GiftPresenter instance = new GiftPresenter(apiProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  /**
   * Wraps the given providers in a new factory, same as the constructor.
   */
  public static Factory<GiftPresenter> create(MembersInjector<GiftPresenter> injector, Provider<CompositeApi> apiProvider) {
    return new GiftPresenterFactory(injector, apiProvider);
  }
}
