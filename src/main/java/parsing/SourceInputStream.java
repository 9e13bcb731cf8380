package parsing;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The input stream a {@link StreamParser} reads: the bytes of one data source. */
public class SourceInputStream extends FilterInputStream {
    /**
     * Every read goes to source; this class adds no buffering or checks.
     */
    public SourceInputStream(InputStream source) {
        super(source);
    }
}
