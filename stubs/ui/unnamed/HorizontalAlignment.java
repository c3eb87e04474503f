package unnamed;

/** Stands in for Compose's Alignment.Horizontal. */
public final class HorizontalAlignment implements Alignment2 {
    /** android.view.Gravity of this alignment. */
    public final int gravity;

    HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
