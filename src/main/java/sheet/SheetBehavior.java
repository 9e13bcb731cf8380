package sheet;

import java.util.ArrayList;

/** The behaviour of a bottom sheet; {@code W} is its list of state callbacks. */
public class SheetBehavior {
    /**
     * The reference is final, but the list can change; it starts empty.
     */
    public final ArrayList<Object> W = new ArrayList<>();
}
