/*
 * Places up to three pre-measured items in a row. An optional leading item goes at the left edge,
 * a required center item goes at centerX, and an optional trailing item follows it. All sizes are
 * captured in the fields beforehand; invoke only calls NoOpPayload.place.
 */
package unnamed;

public final class PlaceablesLayout implements Callback
{
    public final MeasuredItem leading;
    public final int leadingHeight;
    public final int height;
    public final MeasuredItem center;
    public final int centerX;
    public final MeasuredItem trailing;
    public final int trailingWidth;

    public PlaceablesLayout(final MeasuredItem leading, final int leadingHeight, final int height, final MeasuredItem center, final int centerX, final MeasuredItem trailing, final int trailingWidth) {
        this.leading = leading;
        this.leadingHeight = leadingHeight;
        this.height = height;
        this.center = center;
        this.centerX = centerX;
        this.trailing = trailing;
        this.trailingWidth = trailingWidth;
    }

    @Override
    public final Object invoke(final Object o) {
        final NoOpPayload noOpPayload = (NoOpPayload)o;
        final MeasuredItem leading = this.leading;
        if (leading != null) {
            // Centers leading vertically. With height 48 and leadingHeight 24 it lands at y 12; a
            // gap of 5 gives 2.5, which Math.round lifts to 3.
            NoOpPayload.place(noOpPayload, leading, 0, Math.round((this.height - this.leadingHeight) / 2.0f * 1.0f));
        }
        final MeasuredItem center = this.center;
        // center is placed unconditionally at y 0, and its width is read for the trailing offset,
        // so it must not be null.
        NoOpPayload.place(noOpPayload, center, this.centerX, 0);
        final MeasuredItem trailing = this.trailing;
        if (trailing != null) {
            // the trailing item sits directly after the center item
            NoOpPayload.place(noOpPayload, trailing, this.centerX + center.width, Math.round((this.height - this.trailingWidth) / 2.0f * 1.0f));
        }
        return Unit.INSTANCE;
    }
}
