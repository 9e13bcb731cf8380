package source;

/** A loader that loads media in order; Long.MIN_VALUE as a position means nothing is left to load. */
public interface PositionLoader {
    boolean hasData();

    long getBufferedPosition();

    /**
     * Long.MIN_VALUE here means loading has finished, not position zero.
     */
    long getNextLoadPosition();

    boolean continueLoading(long position);

    void reevaluate(long position);
}
