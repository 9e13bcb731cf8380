package androidx.emoji2.text;

/** The init request's builder: a manual-refresh flag, b bid model, c callback, d unit config, e previous session id. */
public final class u_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e = "";
}
