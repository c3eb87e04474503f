package unnamed;

/** Stands in for Compose's PaddingValues: the insets a scaffold hands its content. */
public final class ContentPadding {
    public final float start, top, end, bottom;

    public ContentPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
