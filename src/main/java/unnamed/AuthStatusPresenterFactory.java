/*
 * Supplies AuthStatusPresenter objects to dagger by passing apiProvider's CompositeApi to the
 * constructor and then running member injection on the new instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new AuthStatusPresenter, and nothing is cached between calls.
 */
public final class AuthStatusPresenterFactory implements Factory<AuthStatusPresenter> {
  private final MembersInjector<AuthStatusPresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public AuthStatusPresenterFactory(MembersInjector<AuthStatusPresenter> injector, Provider<CompositeApi> apiProvider) {
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthStatusPresenter get() {
    // The constructor runs before injectMembers, so members injected there are not yet set while
    // the constructor runs.
    AuthStatusPresenter instance = new AuthStatusPresenter(apiProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthStatusPresenter> create(MembersInjector<AuthStatusPresenter> injector, Provider<CompositeApi> apiProvider) {
    return new AuthStatusPresenterFactory(injector, apiProvider);
  }
}
