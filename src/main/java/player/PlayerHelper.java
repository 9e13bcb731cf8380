package player;

/**
 * The type of Shorts.playerHelper; nothing sets it, so Shorts' resume check only logs.
 */
public final class PlayerHelper {
}
