package loader;

/** The registry a {@link LoaderFactory} is given to build its loader. */
public class LoaderRegistry {
}
