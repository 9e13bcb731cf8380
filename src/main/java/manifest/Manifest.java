package manifest;

import java.util.Map;

/** A parsed manifest: where it came from, its root element and the root's attributes. */
public final class Manifest {
    public final String uri;
    public final String root;
    public final Map<String, String> attributes;

    /**
     * attributes is kept as passed, not copied, so later changes to that map show here.
     */
    public Manifest(String uri, String root, Map<String, String> attributes) {
        this.uri = uri;
        this.root = root;
        this.attributes = attributes;
    }
}
