package accessibility;

import app.wrapper.ObjectWrapper;

/** The node provider before API 26 over the wrapper that answers for the virtual views. */
public final class LegacyNodeProvider {
    /**
     * The wrapper that answers for the virtual views; it is set once and never replaced.
     */
    public final ObjectWrapper compat;

    public LegacyNodeProvider(ObjectWrapper compat) {
        this.compat = compat;
    }
}
