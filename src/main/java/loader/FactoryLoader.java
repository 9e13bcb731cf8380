package loader;

import app.wrapper.ObjectWrapper;

/** A loader whose data comes from the wrapper that built it. */
public final class FactoryLoader implements Loader {
    public final ObjectWrapper factory;

    /**
     * The factory is stored as given; a null is not rejected here.
     */
    public FactoryLoader(ObjectWrapper factory) {
        this.factory = factory;
    }
}
