package unnamed;

/**
 * There is one enum constant, yet every b() or create() call builds a new PrefStore.
 */
public enum PrefStoreProvider implements bia<PrefStore> {
    INSTANCE;

    @Override
    public PrefStore b() {
        return create();
    }

    public PrefStore create() {
        return new PrefStore();
    }

    public static bia<PrefStore> getInstance() {
        return INSTANCE;
    }
}
