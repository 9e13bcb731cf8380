package popup;

/**
 * The options of a popup list and the one already chosen; ItemClickHandler's default kind reads it.
 */
public final class PopupOptionList {
    /**
     * An index into options, e.g. 0 for the first option.
     */
    public int selectedIndex;
    public PopupSelector popup;
    public String[] options;
}
