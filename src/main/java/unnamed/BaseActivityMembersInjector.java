/*
 * Adapts field injection to BaseActivity. It first delegates to the injector for SimpleActivity's
 * fields, then sets the presenter field that BaseActivity adds.
 */
package unnamed;

import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.base.SimpleActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity.presenter to a new presenter from presenterProvider, after the supertype
 * injector has run.
 */
public final class BaseActivityMembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
    /**
     * Takes a BaseActivity<T> as well, since the code passes one to it as a SimpleActivity.
     */
    private final MembersInjector<SimpleActivity> supertypeInjector;

    private final Provider<T> presenterProvider;

    public BaseActivityMembersInjector(MembersInjector<SimpleActivity> supertypeInjector, Provider<T> presenterProvider) {
        // These asserts run only when assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseActivity<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are filled first, so the inherited state is in place before the
        // presenter is set. presenterProvider.get() runs once per injection, and whether that
        // yields a new presenter depends on the provider.
        supertypeInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static entry point; T is inferred from presenterProvider.
     */
    public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(MembersInjector<SimpleActivity> supertypeInjector, Provider<T> presenterProvider) {
        return new BaseActivityMembersInjector<T>(supertypeInjector, presenterProvider);
    }
}
