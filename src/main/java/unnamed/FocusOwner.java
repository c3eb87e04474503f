package unnamed;

/** Moves focus, as SwipeGestureListener asks on a fling. */
public interface FocusOwner {
    void moveFocus(int direction, boolean wrap);
}
