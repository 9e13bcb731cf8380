package popup;

import android.widget.PopupWindow;

/**
 * A popup of options: the chosen one is kept, and the window closes after a tap.
 */
public final class PopupSelector {
    public PopupWindow popupWindow;
    public String selectedOption;

    /**
     * Records option only; popupWindow is left as it is by this method.
     */
    public static void onOptionSelected(PopupSelector selector, String option) {
        selector.selectedOption = option;
    }
}
