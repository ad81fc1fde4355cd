package lib.common.util.equivalence;

import java.util.Locale;

/**
 * Shared, stateless strategy that compares locales by their text form.
 */
public final class LocaleEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final LocaleEquivalence INSTANCE = new LocaleEquivalence();

    private LocaleEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not a Locale makes the cast throw a ClassCastException.
        return Equivalences.equalsLocale((Locale) first, (Locale) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
