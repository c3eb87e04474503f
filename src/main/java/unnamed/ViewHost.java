package unnamed;

/** The host of a SwipeState. */
public class ViewHost {
    public FocusOwnerHost owner;
}
