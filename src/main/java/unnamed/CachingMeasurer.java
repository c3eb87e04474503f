/*
 * Wraps a DelegateMeasurer with a single-entry memo. It keeps the arguments and result of the last
 * delegated call. When all four arguments match again, it returns the stored result; otherwise it
 * measures through the delegate and replaces the whole entry.
 */
package unnamed;

public final class   CachingMeasurer implements Measurer {
    public       PackedSize      lastFirst;
    public       LayoutDirection     lastDirection;
    public        PackedSize       lastSecond;
    /**
     * Null until the first miss, so the first call always reaches the delegate.
     */
    public        PackedOffset      cachedResult;
    private       Bounds            lastBounds;
    public final  DelegateMeasurer       delegate;

    public CachingMeasurer(DelegateMeasurer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long measure(Bounds cmLine, long layoutResult, LayoutDirection direction, long bufferObj) {
        // Check cache hit
        PackedOffset cached = this.cachedResult;
        // A hit requires equal layoutResult and bufferObj sizes plus the same direction reference.
        // cmLine must also equal the last bounds.
        if (cached != null) {
            PackedSize line = this.lastFirst;
            boolean lineMatch = line != null && PackedSize.sameSize(line.packed, layoutResult);
            // direction is matched by reference and cmLine with Objects.equals, so a null cmLine
            // only matches a cached null.
            if (lineMatch && this.lastDirection == direction && java.util.Objects.equals(this.lastBounds, cmLine)) {
                PackedSize paragraph = this.lastSecond;
                boolean paragraphMatch = paragraph != null && PackedSize.sameSize(paragraph.packed, bufferObj);
                if (paragraphMatch) return cached.packed;
            }
        }

        // Cache miss — delegate, then update cache
        long result = this.delegate.measure(cmLine, layoutResult, direction, bufferObj);
        // The cache is written only after the delegate returns, so a delegate that throws leaves
        // the previous entry intact.
        this.lastFirst  = new PackedSize(layoutResult);
        this.lastDirection  = direction;
        this.lastBounds = cmLine;
        this.lastSecond = new PackedSize(bufferObj);
        this.cachedResult = new PackedOffset(result);
        return result;
    }
}
