/*
 * A factory whose invoke chooses its action by the fixed index: 0 resets the owner, 1 wraps the
 * owner's last offset, and anything else reads an offset from the owner's value state.
 */
package unnamed;

public final class LazyAction implements Factory {
    public final int index;
    public final OwnerState owner;

    public LazyAction(OwnerState owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = index;
        OwnerState owner = this.owner;
        // Every index other than 0 and 1, including negative ones, takes the default branch.
        switch (i) {
            case 0:
                owner.reset();
                return Unit.INSTANCE;
            case 1:
                long lastOffset = owner.lastOffset;
                // lastOffset is read when invoke runs, not when the action is built.
                return new Offset(lastOffset);
            default:
                // A non-null value that is not an OffsetSource throws ClassCastException.
                OffsetSource source = (OffsetSource) owner.valueState.getValue();
                // packed fallback offset when no source is present
                long offset = source != null ? source.offsetAt(0L) : 9205357640488583168L;
                return new Offset(offset);
        }
    }
}
