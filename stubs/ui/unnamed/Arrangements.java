/*
 * Each constant here holds only a name and a spacing of 0 and places nothing itself, unlike
 * Compose, where each of these arrangements positions a row's or column's children; SpaceBetween,
 * for one, puts the first child at the start and the last at the end, and shares the free space
 * evenly between them.
 */
package unnamed;

/** Stands in for Compose's Arrangement constants. */
public final class Arrangements {
    public static final Arrangement Top = new Arrangement("Top", 0f);
    public static final Arrangement Start = new Arrangement("Start", 0f);
    public static final Arrangement Center = new Arrangement("Center", 0f);
    public static final Arrangement End = new Arrangement("End", 0f);
    public static final Arrangement SpaceBetween = new Arrangement("SpaceBetween", 0f);

    private Arrangements() {
    }
}
