package typeface;

/** Reads the weight and the italic flag of a font entry. */
public interface StyleReader {
    /**
     * Takes the entry as Object, so implementations must cast it themselves.
     */
    int getRowCount(Object entry);

    boolean isRowSelected(Object entry);
}
