package lib.common.util.equivalence;

import java.net.PasswordAuthentication;

/**
 * Shared, stateless strategy that compares user names and password contents.
 */
public final class PasswordAuthenticationEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so every caller shares this
     * one stateless object.
     */
    public static final PasswordAuthenticationEquivalence INSTANCE = new PasswordAuthenticationEquivalence();

    private PasswordAuthenticationEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not a PasswordAuthentication makes the cast throw a
        // ClassCastException before any comparison.
        return Equivalences.equalsPasswordAuthentication((PasswordAuthentication) first, (PasswordAuthentication) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
