/*
 * Callback whose mode picks one of four actions on the selected value. Modes 0 to 2 place a
 * PlacedItem through NoOpPayload.place, either at the stored coordinates or centred in the stored
 * size. Any other mode builds the selection path for a paragraph's text range and appends it to a
 * PathHolder's path. The first constructor fixes mode 1, the centring case.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathHighlighter implements Callback {

  public PathHighlighter(int index, PlacedItem pathCallback, int pivot) {
    this.mode = 1;
    this.startArg = index;
    this.target = pathCallback;
    this.endArg = pivot;
  }

  public PathHighlighter(Object selector, int index, int distance, int mode) {
    this.mode = mode;
    this.target = selector;
    this.startArg = index;
    this.endArg = distance;
  }

  @Override
  public final Object invoke(Object selected) {
    int mode = this.mode;
    UnitValue unit = UnitValue.INSTANCE;
    int endIndex = this.endArg;
    int startIndex = this.startArg;
    Object target = this.target;

    switch (mode) {
      case 0:
        PlacedItem item = (PlacedItem) target;
        NoOpPayload.place((NoOpPayload) selected, item, 
            startIndex, endIndex);
        return unit;

      case 1:
        item = (PlacedItem) target;
        // Free space is split evenly, so a 100-wide box and a 40-wide item give cx = 30.0, which
        // is rounded before placing.
        float cx = (startIndex - item.width) / 2.0f;
        float cy = (endIndex - item.height) / 2.0f;

        NoOpPayload.place((NoOpPayload) 
            selected, 
            item, 
            ColorFactory.round(cx), 
            ColorFactory.round(cy));
        return unit;


      case 2:
        item = (PlacedItem) target;

        NoOpPayload.place((NoOpPayload) 
            selected, 
            item, 
            startIndex, 
            endIndex);
        return unit;

      default:
        PathHolder builder = (PathHolder) target;
        PlacedParagraph paragraph = (PlacedParagraph) selected;

        TextParagraph line = paragraph.source;

        // Both stored indices are converted by toLocal before the range check against this
        // paragraph's text.
        int start = paragraph.toLocal(startIndex);
        int end = paragraph.toLocal(endIndex);

        CharSequence text = line.text;

        // The range must satisfy 0 <= start <= end <= text length; otherwise ArgumentErrors.raise
        // gets a message naming both values.
        if (start < 0 || start > end || end > text.length()) 
        {
          ArgumentErrors.raise(
              TextBuilders.startWithValues("start(", start, ") or end(", end, ") is out of range [0..")
                  .append(text.length())
                  .append("], or start > end!")
                  .toString());
        }

        Path path = new Path();
        TextLayoutInfo lineInfo = line.layoutInfo;
        lineInfo.layout.getSelectionPath(start, end, path);

        int lineWidth = lineInfo.topPadding;

        // A nonzero top padding moves a non-empty path down by that amount; an empty path or zero
        // padding is left as is.
        if (lineWidth != 0 && !path.isEmpty())
          path.offset(0.0f, lineWidth);

        float top = paragraph.top;

        // x is zero, y is the paragraph's top.
        long offset = (long) Float.floatToRawIntBits(0.0f) << 32
            | (long) Float.floatToRawIntBits(top) & 0xFFFFFFFFL;

        // The packed offset unpacks into a translation of (0, top), moving the path to the
        // paragraph's vertical position.
        Matrix matrix = new Matrix();
        matrix.setTranslate(Float.intBitsToFloat((int)(offset >> 32)), 
             Float.intBitsToFloat((int)(offset & 0xFFFFFFFF)));

        path.transform(matrix);

        builder.path.addPath(
            path, 
            Float.intBitsToFloat(0), 
            Float.intBitsToFloat(0));
        return unit;
    }
  }

  public final int endArg;
  public final int mode;
  public final Object target;
  public final int startArg;
}
