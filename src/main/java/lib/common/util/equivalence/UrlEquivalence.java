package lib.common.util.equivalence;

import java.net.URL;

/**
 * Shared, stateless strategy that compares URLs by their text, without host lookups.
 */
public final class UrlEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final UrlEquivalence INSTANCE = new UrlEquivalence();

    private UrlEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not a URL makes the cast throw a ClassCastException.
        return Equivalences.equalsUrl((URL) first, (URL) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
