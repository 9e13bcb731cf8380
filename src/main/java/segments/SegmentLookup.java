package segments;

import ranges.SegmentUri;

/** The numbering of a segment index's segments and the Uri of each. */
public interface SegmentLookup {
    long firstSegment();

    long firstAvailableSegment(long periodDuration, long now);

    long segmentCount(long periodDuration);

    /**
     * Takes now, unlike segmentCount, so the count can change between calls.
     */
    long availableSegmentCount(long periodDuration, long now);

    SegmentUri segmentAt(long segmentNum);

    boolean isSeekable();
}
