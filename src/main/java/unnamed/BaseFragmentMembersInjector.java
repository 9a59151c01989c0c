/*
 * Adapts field injection to BaseFragment. It first delegates to the injector for SimpleFragment's
 * fields, then sets the presenter field that BaseFragment adds.
 */
package unnamed;

import com.dalmelia.ajid.wafc.base.BaseFragment;
import com.dalmelia.ajid.wafc.base.SimpleFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseFragment.presenter to a new presenter from presenterProvider, after the supertype
 * injector has run.
 */
public final class BaseFragmentMembersInjector<T extends BasePresenter> implements MembersInjector<BaseFragment<T>> {
    /**
     * Takes a BaseFragment<T> as well, since the code passes one to it as a SimpleFragment.
     */
    private final MembersInjector<SimpleFragment> supertypeInjector;

    private final Provider<T> presenterProvider;

    public BaseFragmentMembersInjector(MembersInjector<SimpleFragment> supertypeInjector, Provider<T> presenterProvider) {
        // These asserts run only when assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before the presenter field. Each injection calls
        // presenterProvider.get() exactly once, so whether a fragment gets a fresh presenter
        // depends on the provider.
        supertypeInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static entry point; T is inferred from presenterProvider.
     */
    public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(MembersInjector<SimpleFragment> supertypeInjector, Provider<T> presenterProvider) {
        return new BaseFragmentMembersInjector<T>(supertypeInjector, presenterProvider);
    }
}
