package unnamed;

/** Stands in for Compose's Alignment.Vertical. */
public final class VerticalAlignment {
    /** android.view.Gravity of this alignment. */
    public final int gravity;

    VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
