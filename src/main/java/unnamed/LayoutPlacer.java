/*
 * Placement callback that asks the scope's alignment function where to put one placeable inside an
 * offsetX by offsetY area, given the layout direction from density. It then places the placeable
 * there through NoOpPayload.place.
 */
package unnamed;

public final class LayoutPlacer implements Callback {
    public final LayoutScope layoutScope;
    public final int offsetX;
    public final Placeable placeable;
    public final int offsetY;
    public final Density density;

    public LayoutPlacer(LayoutScope layoutScope, int offsetX, Placeable placeable, int offsetY, Density density) {
        this.layoutScope = layoutScope;
        this.offsetX = offsetX;
        this.placeable = placeable;
        this.offsetY = offsetY;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        NoOpPayload payload = (NoOpPayload) obj;
        SuspendFunction2 block = this.layoutScope.alignment;
        Placeable place = placeable;
        // This is the free space along each axis: offsetX 100 with width 40 leaves 60, and a
        // placeable larger than the area gives a negative value.
        int relativeX = this.offsetX - place.width;
        int relativeY = this.offsetY - place.height;
        // Packs both values into one long: x in the high 32 bits, y in the low 32 bits
        NoOpPayload.place(payload, place, ((PackedOffset) block.invoke(new PackedSize((((long) relativeX) << 32) | (relativeY & 0xFFFFFFFFL)), density.getLayoutDirection())).packed);

        return Unit.INSTANCE;
    }
}
