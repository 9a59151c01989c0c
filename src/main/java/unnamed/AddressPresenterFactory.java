/*
 * Builds AddressPresenter instances for dagger: the CompositeApi from apiProvider goes into the
 * package-private constructor, then the MembersInjector fills the remaining injected members.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new AddressPresenter, and nothing is cached between calls.
 */
public final class AddressPresenterFactory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> injector;
  private final Provider<CompositeApi> apiProvider;

  public AddressPresenterFactory(MembersInjector<AddressPresenter> injector, Provider<CompositeApi> apiProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null is stored and fails
    // later, inside get().
    assert injector != null;
    this.injector = injector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressPresenter get() {
    AddressPresenter instance = new AddressPresenter(apiProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddressPresenter> create(MembersInjector<AddressPresenter> injector, Provider<CompositeApi> apiProvider) {
    return new AddressPresenterFactory(injector, apiProvider);
  }
}
