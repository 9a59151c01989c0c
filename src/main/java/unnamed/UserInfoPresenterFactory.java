/*
 * Dagger factory for UserInfoPresenter. create fetches a CompositeApi from the provider, passes it
 * to the constructor and then runs members injection on the result. get delegates to create, and
 * newFactory statically builds a new factory from the two arguments.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() call and caches nothing.
 */
public final class UserInfoPresenterFactory  implements Factory<UserInfoPresenter> {
    private final MembersInjector<UserInfoPresenter> membersInjector;

    private final Provider<CompositeApi> dataManagerProvider;

    public UserInfoPresenterFactory(
            MembersInjector<UserInfoPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        // Only checked when Java assertions are enabled; otherwise a null provider is stored and
        // create throws a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UserInfoPresenter get() {
        return create();
    }

    public UserInfoPresenter create() {
        UserInfoPresenter instance =
                new UserInfoPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserInfoPresenter> newFactory(
            MembersInjector<UserInfoPresenter> membersInjector,
            Provider<CompositeApi> dataManagerProvider) {
        return new UserInfoPresenterFactory(membersInjector, dataManagerProvider);
    }
}
