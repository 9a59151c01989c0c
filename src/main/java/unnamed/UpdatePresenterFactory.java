/*
 * Creates UpdatePresenter for dagger: apiProvider supplies the CompositeApi for the constructor,
 * then the MembersInjector sets the remaining members.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new UpdatePresenter, and nothing is cached between calls.
 */
public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
  private final MembersInjector<UpdatePresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public UpdatePresenterFactory(MembersInjector<UpdatePresenter> injector, Provider<CompositeApi> apiProvider) {
    // Checked only with assertions enabled.
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdatePresenter get() {
    UpdatePresenter instance = new UpdatePresenter(apiProvider.get());
    // Runs after construction, so the constructor cannot see injected members.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<UpdatePresenter> create(MembersInjector<UpdatePresenter> injector, Provider<CompositeApi> apiProvider) {
    return new UpdatePresenterFactory(injector, apiProvider);
  }
}
