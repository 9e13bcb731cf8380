package viewcompat;

import android.view.View;

/** Called when window insets reach a view; returns the insets left for its children. */
public interface InsetsListener {
    /**
     * Return the insets children should still get; returning them unchanged passes everything
     * down.
     */
    WindowInsetsInfo onApplyInsets(View view, WindowInsetsInfo insets);
}
