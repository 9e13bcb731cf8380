package checks;

public final class Guard {
    private Guard() {
    }

    /** Returns the reference, or throws NullPointerException if it is null. */
    public static <T> T notNull(T reference) {
        // The message is always "null reference" and does not name the argument.
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
