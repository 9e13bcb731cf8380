package loader;

/** The loader used where no other one applies; there is one shared instance. */
public final class DefaultLoader implements Loader {
    public static final DefaultLoader INSTANCE = new DefaultLoader();

    /**
     * Private so that INSTANCE stays the only instance of this class.
     */
    private DefaultLoader() {
    }
}
