package viewcompat;

/** The window insets handed to an {@link InsetsListener}. */
public class WindowInsetsInfo {
}
