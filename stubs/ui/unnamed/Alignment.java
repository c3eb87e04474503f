package unnamed;

import android.view.Gravity;

/** Stands in for Compose's Alignment: its constants, and where it places content of a size in a space. */
public interface Alignment {
    HorizontalAlignment Start = new HorizontalAlignment(Gravity.START);
    HorizontalAlignment CenterHorizontally = new HorizontalAlignment(Gravity.CENTER_HORIZONTAL);
    HorizontalAlignment End = new HorizontalAlignment(Gravity.END);
    VerticalAlignment Top = new VerticalAlignment(Gravity.TOP);
    VerticalAlignment CenterVertically = new VerticalAlignment(Gravity.CENTER_VERTICAL);
    VerticalAlignment Bottom = new VerticalAlignment(Gravity.BOTTOM);
    BoxAlignment TopStart = new BoxAlignment(Gravity.TOP | Gravity.START);
    BoxAlignment Center = new BoxAlignment(Gravity.CENTER);
    BoxAlignment CenterEnd = new BoxAlignment(Gravity.CENTER_VERTICAL | Gravity.END);

    /** The offset (x high, y low 32 bits) of content of size in space, both packed the same way. */
    long align(long size, long space, LayoutDirection layoutDirection);
}
