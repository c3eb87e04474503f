package unnamed;

/** What SwipeGestureListener reads: whether it is disabled, its host and its orientation (1 horizontal, 2 vertical). */
public class SwipeState {
    public boolean disabled;
    public ViewHost host;
    public int orientation;
}
