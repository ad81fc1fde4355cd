package lib.common.util.equivalence;

/**
 * The registry that an {@link EquivalenceRegistrar} fills; {@link Equivalence} is the one
 * implementation.
 */
public interface EquivalenceConfig {
}
