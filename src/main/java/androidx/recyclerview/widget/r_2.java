package androidx.recyclerview.widget;

/** The init request's retry policy: b is how many times a failed request is sent again. */
public final class r_2 {
    public final int kind;
    public int a;
    public int b;
    public int c;

    public r_2(int kind) {
        this.kind = kind;
    }
}
