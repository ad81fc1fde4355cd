package lib.common.util.equivalence;

import java.math.BigDecimal;

/**
 * Shared, stateless strategy that compares big decimals by value, ignoring scale.
 */
public final class BigDecimalEquivalence implements EquivalenceStrategy {
    public static final BigDecimalEquivalence INSTANCE = new BigDecimalEquivalence();

    private BigDecimalEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // Both must be BigDecimal or null; a BigInteger or Double argument throws
        // ClassCastException at the cast.
        return Equivalences.equalsBigDecimal((BigDecimal) first, (BigDecimal) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
