package reader;

import java.io.IOException;

/** Thrown when a {@link StreamReader} reaches the end of its source before reading any byte. */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        // Fixed message; no cause or position is recorded with it.
        super("Unexpectedly reached end of a file");
    }
}
