package ranges;

/** A byte range of the resource at a Uri; a length of -1 runs to the end of the resource. */
public final class SegmentUri {
    public final String uri;
    /**
     * start is a byte offset, e.g. 100 skips the first 100 bytes.
     */
    public final long start;
    public final long length;

    public SegmentUri(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
