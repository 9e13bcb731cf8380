package sheet;

import android.view.Window;
import android.widget.FrameLayout;

import viewcompat.WindowInsetsInfo;

/** Keeps a bottom sheet clear of the window's insets while it is drawn edge to edge. */
public class EdgeCallback {
    public final FrameLayout container;
    public final WindowInsetsInfo insets;
    /**
     * Null until attach; not final, so a later attach replaces it.
     */
    public Window window;

    public EdgeCallback(FrameLayout container, WindowInsetsInfo insets) {
        this.container = container;
        this.insets = insets;
    }

    public void attach(Window window) {
        this.window = window;
    }
}
