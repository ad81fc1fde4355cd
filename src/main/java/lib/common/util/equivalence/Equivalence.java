package lib.common.util.equivalence;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Equality by registered strategy: values whose type has a strategy (its class, a superclass or
 * an interface) are compared by it, arrays of objects element by element, all others by
 * {@link Object#equals(Object)}.
 */
public final class Equivalence implements EquivalenceConfig {
    /** The shared registry, with the strategies of {@link Equivalences} (createShared registers them). */
    private static final Equivalence SHARED = createShared();

    /**
     * Keyed by the exact class registered; registeredType walks the hierarchy to find a match.
     */
    private final Map<Class<?>, EquivalenceStrategy> strategies = new HashMap<>();

    private Equivalence() { }

    private static Equivalence createShared() {
        final Equivalence equivalence = new Equivalence();
        new Equivalences().register(equivalence);
        return equivalence;
    }

    /**
     * @param first  the first value, may be null
     * @param second the second value, may be null
     * @return true if both are null, the same instance, or equivalent by the strategy registered
     *         for the first value's type
     */
    public static boolean areEquivalent(Object first, Object second) {
        // Covers two nulls and the same instance before SHARED is consulted.
        if (first == second) {
            return true;
        }
        // From here on, compare may call first.getClass() without a null check.
        if (first == null || second == null) {
            return false;
        }
        return SHARED.compare(first, second);
    }

    /**
     * Registers the strategy for values of the given type and its subtypes; a later call for the
     * same type replaces the earlier one.
     */
    public void put(Class<?> type, EquivalenceStrategy strategy) {
        strategies.put(type, strategy);
    }

    private boolean compare(Object first, Object second) {
        // Only the first value's type picks the strategy, so swapping the arguments can give a
        // different answer.
        final Class<?> type = registeredType(first.getClass());
        if (type != null) {
            // A value of another type cannot be handed to the strategy.
            return type.isInstance(second) ? strategies.get(type).equivalent(first, second) : first.equals(second);
        }

        // Only arrays of references match; primitive arrays without a registered strategy fall
        // through to equals.
        if (first instanceof Object[] && second instanceof Object[]) {
            final Object[] firstArray = (Object[]) first;
            final Object[] secondArray = (Object[]) second;
            if (firstArray.length != secondArray.length) {
                return false;
            }
            for (int i = 0; i < firstArray.length; i++) {
                // Recursing through areEquivalent handles null elements and lets nested arrays
                // compare by content.
                if (!areEquivalent(firstArray[i], secondArray[i])) {
                    return false;
                }
            }
            return true;
        }

        return first.equals(second);
    }

    /**
     * The nearest registered type: the class itself, then its superclasses and interfaces, breadth
     * first.
     */
    private Class<?> registeredType(Class<?> type) {
        // Example: for ArrayList the queue visits ArrayList, then AbstractList, List,
        // RandomAccess, Cloneable, Serializable, then AbstractCollection, so a direct interface
        // wins over a grandparent class.
        final Deque<Class<?>> queue = new ArrayDeque<>();
        queue.add(type);
        while (!queue.isEmpty()) {
            final Class<?> current = queue.poll();
            if (strategies.containsKey(current)) {
                return current;
            }
            // Interfaces and Object have no superclass, so only classes below Object add one.
            if (current.getSuperclass() != null) {
                queue.add(current.getSuperclass());
            }
            Collections.addAll(queue, current.getInterfaces());
        }
        return null;
    }
}
