/*
 * Adapts ActivityModule to dagger's Factory interface: get() forwards to provideActivity, so each
 * call returns the one activity that module holds.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Asks ActivityModule for its activity on every get() call; nothing is cached here.
 */
public final class ActivityModuleActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityModuleActivityFactory(ActivityModule module) {
        // The assert runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        return module.provideActivity();
    }

    /**
     * Static builder that mirrors the constructor, so wiring code can obtain the factory through
     * the Factory type.
     */
    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityModuleActivityFactory(module);
    }
}
