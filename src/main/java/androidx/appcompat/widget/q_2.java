package androidx.appcompat.widget;

/** Supplies a value on request. */
public interface q_2 {
    Object get();
}
