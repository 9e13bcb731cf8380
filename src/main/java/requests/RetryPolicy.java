package requests;

/** The init request's retry policy: maxRetries is how many times a failed request is sent again. */
public final class RetryPolicy {
    public final int kind;
    public int a;
    public int maxRetries;
    public int c;

    /**
     * Only kind is set here; the other fields start at zero.
     */
    public RetryPolicy(int kind) {
        this.kind = kind;
    }
}
