/*
 * Three colours; material3's class holds five.
 */
package unnamed;

/** Stands in for material3's TopAppBarColors. */
public final class TopAppBarColors {
    public final long containerColor;
    public final long titleColor;
    public final long iconColor;

    public TopAppBarColors(long containerColor, long titleColor, long iconColor) {
        this.containerColor = containerColor;
        this.titleColor = titleColor;
        this.iconColor = iconColor;
    }
}
