package unnamed;

/** Stands in for Compose's two-dimensional Alignment, used by boxes. */
public final class BoxAlignment {
    /** android.view.Gravity of this alignment. */
    public final int gravity;

    BoxAlignment(int gravity) {
        this.gravity = gravity;
    }
}
