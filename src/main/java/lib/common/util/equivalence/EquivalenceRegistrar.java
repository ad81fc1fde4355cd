package lib.common.util.equivalence;

/**
 * Adds strategies for a set of types to a registry.
 */
public interface EquivalenceRegistrar {

    /**
     * @param config the registry to add strategies to
     */
    void register(EquivalenceConfig config);
}
