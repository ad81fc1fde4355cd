package lib.common.util.equivalence;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The library's shared, stateless strategies that {@link Equivalences} registers.
 */
public final class EquivalenceDefaults {

    private EquivalenceDefaults() { }

    /**
     * The holder defers building the set until isDefault first runs; the JVM initialises it once,
     * even with concurrent callers.
     */
    private static final class Holder {
        static final Set<EquivalenceStrategy> DEFAULTS = defaults();

        private static Set<EquivalenceStrategy> defaults() {
            // A strategy left out of this list reports isDefault false, even when it is
            // registered.
            final List<EquivalenceStrategy> shared = Arrays.asList(
                    BigDecimalEquivalence.INSTANCE, DoubleEquivalence.INSTANCE, FloatEquivalence.INSTANCE,
                    StringBufferEquivalence.INSTANCE, StringBuilderEquivalence.INSTANCE, NodeEquivalence.INSTANCE,
                    UrlEquivalence.INSTANCE, AtomicBooleanEquivalence.INSTANCE, AtomicIntegerEquivalence.INSTANCE,
                    AtomicLongEquivalence.INSTANCE, BooleanArrayEquivalence.INSTANCE, ByteArrayEquivalence.INSTANCE,
                    CharArrayEquivalence.INSTANCE, DoubleArrayEquivalence.INSTANCE, FloatArrayEquivalence.INSTANCE,
                    IntArrayEquivalence.INSTANCE, LongArrayEquivalence.INSTANCE, ShortArrayEquivalence.INSTANCE,
                    MapEquivalence.INSTANCE, CollectionEquivalence.INSTANCE, ArrayListEquivalence.INSTANCE,
                    IteratorEquivalence.INSTANCE, EnumerationEquivalence.INSTANCE, FileEquivalence.INSTANCE,
                    LocaleEquivalence.INSTANCE, PasswordAuthenticationEquivalence.INSTANCE);
            // Identity set: membership means the same instance, so a strategy equal by equals
            // still does not count as a default.
            final Set<EquivalenceStrategy> set = Collections.newSetFromMap(new IdentityHashMap<>());
            set.addAll(shared);
            return set;
        }
    }

    /**
     * @param strategy the strategy to check
     * @return true if it is one of the shared default instances
     */
    public static boolean isDefault(EquivalenceStrategy strategy) {
        return Holder.DEFAULTS.contains(strategy);
    }
}
