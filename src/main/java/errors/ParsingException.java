package errors;

import java.io.IOException;

/** Thrown when data cannot be parsed; {@code malformed} tells that the content itself is bad. */
public class ParsingException extends IOException {
    public final boolean malformed;

    /**
     * malformed is true when made through malformed(); this constructor takes either value.
     */
    public ParsingException(String message, Throwable cause, boolean malformed) {
        super(message, cause);
        this.malformed = malformed;
    }

    /** For a manifest that is not well formed. */
    public static ParsingException malformed(String message, Throwable cause) {
        return new ParsingException(message, cause, true);
    }
}
