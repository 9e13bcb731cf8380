package inject;

/** Supplies an instance on request. */
public interface InstanceSource {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object get();
}
