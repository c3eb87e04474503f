package unnamed;

/** Stands in for Compose's ScrollState: where a scrolling column stands. */
public final class ScrollState {
    public int value;
}
