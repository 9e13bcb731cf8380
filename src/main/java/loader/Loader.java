package loader;

/** A model loader, as built by a {@link LoaderFactory}. */
public interface Loader {
}
