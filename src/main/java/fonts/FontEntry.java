package fonts;

/** One font of a font family: its weight (100 to 900) and whether it is italic. */
public class FontEntry {
    /**
     * Not range checked here; e.g. 400 is regular and 700 bold.
     */
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
