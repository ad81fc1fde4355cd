package lib.common.util.equivalence;

import org.w3c.dom.Node;

/**
 * Shared, stateless strategy that compares DOM nodes by name, namespace, value and children.
 */
public final class NodeEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final NodeEquivalence INSTANCE = new NodeEquivalence();

    private NodeEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not a DOM Node makes the cast throw a ClassCastException.
        return Equivalences.equalsNode((Node) first, (Node) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
