package support;

import app.wrapper.ObjectWrapper;

/** Binds to the wrapper that owns it. */
public final class Binding {
    public final ObjectWrapper owner;

    /**
     * owner is fixed at construction; a binding cannot move to another wrapper.
     */
    public Binding(ObjectWrapper owner) {
        this.owner = owner;
    }
}
