package tracking;

/** A tracker that a wrapper of kind 26 holds. */
public interface Tracker {
}
