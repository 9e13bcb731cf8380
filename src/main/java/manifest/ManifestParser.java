package manifest;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Parses a manifest document read from {@code uri} into a {@link Manifest}. */
public final class ManifestParser {
    private final String uri;

    public ManifestParser(String uri) {
        this.uri = uri;
    }

    public Manifest parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        String root = null;
        Map<String, String> attributes = new LinkedHashMap<>();
        // The whole document is read, so an error after the root's start tag still fails the parse.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Only the first start tag is the root; attributes of nested elements are never read.
            if (event == XmlPullParser.START_TAG && root == null) {
                root = parser.getName();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    // LinkedHashMap keeps document order; a repeated attribute name keeps the last
                    // value.
                    attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
            }
        }
        // A document with no element fails here rather than giving a Manifest with a null root.
        if (root == null) {
            throw new XmlPullParserException("Manifest has no root element", parser, null);
        }
        return new Manifest(uri, root, attributes);
    }
}
