package accessibility;

import app.wrapper.ObjectWrapper;

/** The node provider of API 26 and later over the wrapper that answers for the virtual views. */
public final class ModernNodeProvider {
    public final ObjectWrapper compat;

    /**
     * The wrapper that answers for the virtual views; it is set once and never replaced.
     */
    public ModernNodeProvider(ObjectWrapper compat) {
        this.compat = compat;
    }
}
