package unnamed;

import dagger.internal.Factory;

/**
 * There is one enum constant, yet every get() or create() call builds a new PrefStore.
 */
public enum PrefStoreProvider implements Factory<PrefStore> {
    INSTANCE;

    @Override
    public PrefStore get() {
        return create();
    }

    public PrefStore create() {
        return new PrefStore();
    }

    public static Factory<PrefStore> getInstance() {
        return INSTANCE;
    }
}
