package unnamed;

/** Stands in for foundation's SizeElement: a width and height in dp, NaN leaving that side to the content. */
public final class SizeValue extends Modifier.Element {
    public final float width;
    public final float height;

    public SizeValue(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
