package ad;

/** Holds the UII manager; GreedyGameAds.initWith sets it. */
public final class UiiMngrHolder {
    /**
     * Null until GreedyGameAds.initWith runs, so readers must not run before it.
     */
    public static UiiMngr instance;
}
