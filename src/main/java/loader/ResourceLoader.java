package loader;

import android.content.res.Resources;

/** Loads a resource id from the given Resources, handing the resolved resource to the delegate. */
public final class ResourceLoader implements Loader {
    public final Resources resources;
    public final Loader delegate;

    /**
     * Both fields are final, so resources and delegate stay fixed for this loader's life.
     */
    public ResourceLoader(Resources resources, Loader delegate) {
        this.resources = resources;
        this.delegate = delegate;
    }
}
