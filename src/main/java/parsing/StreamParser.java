package parsing;

import android.net.Uri;

import java.io.IOException;

/** Parses the data read from a Uri into an object. */
public interface StreamParser {
    /**
     * The Uri is passed beside the stream so a parser can use it.
     */
    Object parse(Uri uri, SourceInputStream input) throws IOException;
}
