package lib.common.util.equivalence;

import java.io.File;

/**
 * Shared, stateless strategy that compares files by their absolute, normalized paths.
 */
public final class FileEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final FileEquivalence INSTANCE = new FileEquivalence();

    private FileEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not a File makes the cast throw a ClassCastException.
        return Equivalences.equalsFile((File) first, (File) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
