/*
 * Lets dagger create CarPresenter objects: each comes from the constructor with the CompositeApi
 * taken from apiProvider, followed by member injection.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new CarPresenter, and nothing is cached between calls.
 */
public final class CarPresenterFactory implements Factory<CarPresenter> {
  private final MembersInjector<CarPresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public CarPresenterFactory(MembersInjector<CarPresenter> injector, Provider<CompositeApi> apiProvider) {
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CarPresenter get() {
    CarPresenter instance = new CarPresenter(apiProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory, the same as calling the
   * constructor.
   */
  public static Factory<CarPresenter> create(MembersInjector<CarPresenter> injector, Provider<CompositeApi> apiProvider) {
    return new CarPresenterFactory(injector, apiProvider);
  }
}
