/*
 * Each case of invoke reads its argument as a different type and works with the object's id. Case
 * 0 halves the canvas width and hands a DrawTargetFunction to the scope. Case 1 runs a holder's
 * callback with id and resumes the holder's continuation with the callback's result. Case 2
 * delivers a cursor state that carries id. Case 16 draws a ring with four ticks through
 * drawTargetOutline.
 */
package unnamed;

/**
 * The drawing and coroutine/receiver cases R8 merged into ShotsQuery: 0 and 16 draw the target outline (16 is used by HubScreenKt), 1 resumes a continuation holder, 2 delivers a cursor state. They need the UI toolkit's types.
 * Split off ShotsQuery.java so that its database cases build; this piece stays out of the build (README).
 */
final class ShotsQuery {
    public final Object invoke(Object arg) {
        switch (0) {
                case 0:
                    CanvasScope scope = (CanvasScope) obj;
                    // The size long holds the width's float bits in its high 32 bits, so this is
                    // half the width: a 200-wide canvas gives 100.
                    float halfWidth = Float.intBitsToFloat((int) (scope.drawParams.getSize() >> 32)) / 2f;
                    DrawingOffset drawOffset = DrawUtils.createOffset(scope, halfWidth);
                    LaneSpec laneSpec = new LaneSpec(5, this.id);
                    return scope.onDraw(new DrawTargetFunction(halfWidth, drawOffset, laneSpec));
                case 1:
                    ContinuationHolder holder = (ContinuationHolder) obj;
                    Callback callback = holder.callback;
                    // Nothing is resumed unless both the callback and the continuation are set.
                    if (callback != null) {
                        Continuation continuation = holder.continuation;
                        if (continuation != null) {
                            Object outcome;
                            // Any throwable from the callback is wrapped in a Failure, so the
                            // continuation is resumed either way and the exception does not leave
                            // invoke.
                            try {
                                outcome = callback.invoke(this.id);
                            } catch (Throwable th) {
                                outcome = new Failure(th);
                            }
                            continuation.resumeWith(outcome);
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    ValueReceiver receiver = (ValueReceiver) obj;
                    long j = this.id;
                    long offset = j;
                    ValueKey key = ValueKeys.cursorStateKey;
                    // id is passed as the cursor state's offset, with the middle button and the
                    // Cursor mode.
                    CursorState cursorState = new CursorState(ViewMode.Cursor, offset, MouseButton.Middle, true);
                    receiver.deliver(key, cursorState);
                    return Unit.INSTANCE;
                case 16:
                    return drawTargetOutline(obj);
        }
    }

    // Draws a circle at the canvas centre with four short lines pointing at it from above, below, left and right.
    // Points are packed as two float bit patterns in one long (x in the high half, y in the low half).
    private final Object drawTargetOutline(Object obj) {
        // Width comes from the high 32 bits and height from the low 32 bits, so these give the
        // centre: 200 by 200 gives (100, 100).
        float centreX = Float.intBitsToFloat((int) (((Canvas2) obj).getSize() >> 32)) / 2f;
        float centreY = Float.intBitsToFloat((int) (((Canvas2) obj).getSize() & 0xFFFFFFFFL)) / 2f;
        long offset = (((long) Float.floatToRawIntBits(centreX)) << 32) | (((long) Float.floatToRawIntBits(centreY)) & 0xFFFFFFFFL);
        // Half of toPx(14): at a density of 2 that is 28 / 2 = 14.
        float innerRadius = ((Canvas2) obj).toPx(14f) / 2f;
        Canvas2.drawCircle((Canvas2) obj, this.id, innerRadius, offset, 120);
        // Ticks stop a further toPx(4) outside the ring: 14 + 8 = 22 at a density of 2.
        float outerRadius = ((Canvas2) obj).toPx(4f) + innerRadius;
        // Based on the width only, even for the vertical ticks: a 200-wide canvas at a density of
        // 2 gives 100 - 8 = 92.
        float segLen = (Float.intBitsToFloat((int) (((Canvas2) obj).getSize() >> 32)) / 2f) - ((Canvas2) obj).toPx(4f);
        {
            // Top tick runs from centreY - segLen to centreY - outerRadius at centreX. In the
            // example that is y 8 to 78.
            long j = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)))) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) - segLen)) & 0xFFFFFFFFL);
            Canvas2.drawLine((Canvas2) obj, this.id, j, (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)))) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) - outerRadius)) & 0xFFFFFFFFL), 4f, 480);
        }
        {
            // Bottom tick runs from centreY + outerRadius to centreY + segLen, which is y 122 to
            // 192 in the example.
            long j = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)))) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) + outerRadius)) & 0xFFFFFFFFL);
            Canvas2.drawLine((Canvas2) obj, this.id, j, (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)))) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) + segLen)) & 0xFFFFFFFFL), 4f, 480);
        }
        {
            // Left tick runs from centreX - segLen to centreX - outerRadius at centreY.
            long j = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)) - segLen)) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)))) & 0xFFFFFFFFL);
            Canvas2.drawLine((Canvas2) obj, this.id, j, (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)) - outerRadius)) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)))) & 0xFFFFFFFFL), 4f, 480);
        }
        {
            // Right tick runs from centreX + outerRadius to centreX + segLen at centreY.
            long j = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)) + outerRadius)) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)))) & 0xFFFFFFFFL);
            Canvas2.drawLine((Canvas2) obj, this.id, j, (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)) + segLen)) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)))) & 0xFFFFFFFFL), 4f, 480);
        }
        return Unit.INSTANCE;
    }

}
