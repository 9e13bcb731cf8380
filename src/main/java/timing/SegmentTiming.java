package timing;

/** The times of a segment index's segments. */
public interface SegmentTiming {
    long nextAvailableTime(long periodDuration, long now);

    long segmentNumAt(long time, long periodDuration);

    long segmentTime(long segmentNum);

    /**
     * periodDuration is passed in; the index itself does not hold it.
     */
    long segmentDuration(long segmentNum, long periodDuration);
}
