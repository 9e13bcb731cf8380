package sheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/** A dialog holding a bottom sheet: its container view, its behaviour and its edge callback. */
public class SheetDialog extends Dialog {
    public final FrameLayout container;
    /**
     * Each dialog gets its own behavior; edgeCallback stays null until assigned.
     */
    public final SheetBehavior behavior = new SheetBehavior();
    public EdgeCallback edgeCallback;

    public SheetDialog(Context context, FrameLayout container) {
        super(context);
        this.container = container;
    }
}
