/*
 * Adapts FragmentModule to dagger's Factory interface so that a component can pull the fragment's
 * activity through a Provider. create is a static shorthand for the constructor that returns the
 * Factory type.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Asks FragmentModule for its activity on every get() call; nothing is cached here.
 */
public final class FragmentModuleActivityFactory implements Factory<Activity> {
    private final FragmentModule module;

    public FragmentModuleActivityFactory(FragmentModule module) {
        // The assert runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        // Because each call goes back to the fragment, the result follows its attach state: it is
        // null before attach and after detach.
        return module.provideActivity();
    }

    public static Factory<Activity> create(FragmentModule module) {
        return new FragmentModuleActivityFactory(module);
    }
}
