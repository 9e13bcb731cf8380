package loader;

/** Builds a loader, given the registry of all loaders. */
public interface LoaderFactory {
    /**
     * Takes the registry on each call rather than holding it.
     */
    Loader buildLoader(LoaderRegistry registry);
}
