/*
 * Turns draw calls into calls on the canvas held in drawParams, each paired with a paint set up
 * for that call. A fill paint and a stroke paint are created on first use and then reused. Each
 * draw method brings the cached paint to the colour, style, blend mode and filter setting it
 * needs, and changes only the properties that differ. Geometry arrives as longs that each pack two
 * floats: the high 32 bits hold the first value (x or width) and the low 32 bits the second.
 * Because the paints are shared, a paint returned from one call is reconfigured by the next.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements Canvas2 {
    /**
     * Density, layout direction, target canvas and size read by the getters and draw methods; the
     * constructor fills all four.
     */
    public final DrawParams drawParams;
    public final DrawContextHolder drawContext;
    /**
     * Cached fill-style paint, null until getPaint first asks for the fill style, then reused and
     * mutated by every later fill draw.
     */
    public PaintWrapper fillPaint;
    /**
     * Cached stroke-style paint, created by getPaint or by drawRect. Both use this one instance,
     * so stroke settings left by one call persist until a later call changes them.
     */
    public PaintWrapper strokePaint;

    /**
     * Starts with the default density, left-to-right direction, BlankCanvas and a zero size. The
     * context holder gets this scope as its owner before its transform is built from it.
     */
    public CanvasDrawScope() {
        DensityInfo paint = RowMeasureKt.defaultDensity;
        DrawParams params = new DrawParams();
        params.density = paint;
        params.layoutDirection = DirectionMode.Ltr;
        params.canvas = BlankCanvas.instance;
        params.size = 0L;
        this.drawParams = params;
        DrawContextHolder context = new DrawContextHolder();
        context.owner = this;
        context.transform = new ContextTransform(context, 3);
        this.drawContext = context;
    }

    @Override
    public final DrawContextHolder getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final DirectionMode getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }


    @Override
    public final float getDensity() {
        return this.drawParams.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }

    /**
     * Returns the cached paint for the style, creating it on first use with native style 0 for
     * fill or 1 for stroke. For a StrokeStyle it copies width, cap, miter and join onto the paint,
     * each only when the current value differs, so a repeat call with the same StrokeStyle makes
     * no setter calls.
     */
    public final PaintWrapper getPaint(PaintStyle style) {
        if (CloseableUtil.areEqual(style, FillStyle.instance)) {
            PaintWrapper p = this.fillPaint;
            if (p == null) {
                p = JobLauncherKt.newPaint();
                p.setStyle(0);
                this.fillPaint = p;
            }
            return p;
        }
        if (style instanceof StrokeStyle) {
            PaintWrapper p = this.strokePaint;
            if (p == null) {
                p = JobLauncherKt.newPaint();
                p.setStyle(1);
                this.strokePaint = p;
            }
            Paint nativePaint = (Paint) p.nativePaint;
            float currentWidth = nativePaint.getStrokeWidth();
            StrokeStyle stroke = (StrokeStyle) style;
            float targetWidth = stroke.width;
            if (currentWidth != targetWidth) {
                p.setStrokeWidth(targetWidth);
            }
            int currentCap = p.getStrokeCap();
            int targetCap = stroke.cap;
            if (currentCap != targetCap) {
                p.setStrokeCap(targetCap);
            }
            float currentMiter = nativePaint.getStrokeMiter();
            float targetMiter = stroke.miter;
            if (currentMiter != targetMiter) {
                nativePaint.setStrokeMiter(targetMiter);
            }
            int currentJoin = p.getStrokeJoin();
            int targetJoin = stroke.join;
            if (currentJoin != targetJoin) {
                p.setStrokeJoin(targetJoin);
            }
            return p;
        }
        // A style that is neither the fill singleton nor a StrokeStyle reaches
        // FillContent.unreachable; null is returned only if that call returns.
        FillContent.unreachable();
        return null;
    }

    /**
     * Prepares a plain-colour paint. The colour is set only when it differs from the stored ARGB
     * value. Any shader and colour filter are removed so earlier settings do not carry over. The
     * blend mode is matched, and bitmap filtering is turned on through filter quality 1 when it is
     * off.
     */
    public static PaintWrapper applyPaint(CanvasDrawScope scope, long color, PaintStyle style, int blendMode) {
        PaintWrapper paint = scope.getPaint(style);
        Paint nativePaint = (Paint) paint.nativePaint;
        long currentColor = ColorFactory.fromArgb(nativePaint.getColor());
        int targetColor = ColorValues.sentinel;
        if (!LongValues.equal(currentColor, color)) {
            paint.setColor(color);
        }
        if ((Shader) paint.shader != null) {
            paint.setShader(null);
        }
        if (!CloseableUtil.areEqual((LaneSpec) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        if (!nativePaint.isFilterBitmap()) {
            paint.setFilterQuality(1);
        }
        return paint;
    }

    /**
     * With a painter, the painter applies its own shading using alpha and the scope size. Without
     * one, the shader is cleared and the paint takes ColorValues.fallbackColor with the requested
     * alpha. Colour filter, blend mode and filter quality are then matched in that order.
     */
    public final PaintWrapper configurePaint(PaintSource painter, PaintStyle style, float alpha,
                                             LaneSpec colorFilter, int blendMode, int filterQuality) {
        PaintWrapper paint = this.getPaint(style);
        Paint nativePaint = (Paint) paint.nativePaint;
        if (painter != null) {
            painter.applyTo(alpha, this.getSize(), paint);
        } else {
            if ((Shader) paint.shader != null) {
                paint.setShader(null);
            }
            long currentColor = ColorFactory.fromArgb(nativePaint.getColor());
            long targetColor = ColorValues.fallbackColor;
            if (!LongValues.equal(currentColor, targetColor)) {
                paint.setColor(targetColor);
            }
            // The native alpha is an integer from 0 to 255, so it is scaled first: a stored 128
            // gives 0.50196, which differs from a requested 0.5 and triggers setAlpha.
            float currentAlpha = nativePaint.getAlpha() / 255.0f;
            if (currentAlpha != alpha) {
                paint.setAlpha(alpha);
            }
        }
        if (!CloseableUtil.areEqual((LaneSpec) paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        // Bitmap filtering counts as quality 1 when on and 0 when off. A matching request, such as
        // 1 with filtering on, returns with no setter call; any other value goes to
        // setFilterQuality.
        if ((nativePaint.isFilterBitmap() ? 1 : 0) == filterQuality) {
            return paint;
        }
        paint.setFilterQuality(filterQuality);
        return paint;
    }

    @Override
    public final void drawCircle(float radius, long center, long color) {
        this.drawParams.canvas.drawCircle(radius, color, applyPaint(this, center, FillStyle.instance, 3));
    }

    @Override
    public final void drawLine(long p1, long p2, long colorAndWidth, int blend) {
        CanvasOps c = this.drawParams.canvas;
        float p1X = Float.intBitsToFloat((int) (p2 >> 32));
        float p1Y = Float.intBitsToFloat((int) (p2 & 0xFFFFFFFF));
        float p2X = p1X + Float.intBitsToFloat((int) (colorAndWidth >> 32));
        float p2Y = p1Y + Float.intBitsToFloat((int) (colorAndWidth & 0xFFFFFFFF));
        c.drawRect(p1X, p1Y, p2X, p2Y, applyPaint(this, p1, FillStyle.instance, blend));
    }

    @Override
    public final void drawRect(long color, long center, long params, float stroke, int blend) {
        CanvasOps c = this.drawParams.canvas;
        PaintWrapper p = this.strokePaint;
        if (p == null) {
            p = JobLauncherKt.newPaint();
            p.setStyle(1);
            this.strokePaint = p;
        }
        Paint nativePaint = (Paint) p.nativePaint;
        long currentColor = ColorFactory.fromArgb(nativePaint.getColor());
        int targetColor = ColorValues.sentinel;
        if (!LongValues.equal(currentColor, color)) {
            p.setColor(color);
        }
        if ((Shader) p.shader != null) {
            p.setShader(null);
        }
        if (!CloseableUtil.areEqual((LaneSpec) p.colorFilter, null)) {
            p.setColorFilter(null);
        }
        if (p.blendMode != 3) {
            p.setBlendMode(3);
        }
        if (nativePaint.getStrokeWidth() != stroke) {
            p.setStrokeWidth(stroke);
        }
        if (nativePaint.getStrokeMiter() != 4.0f) {
            nativePaint.setStrokeMiter(4.0f);
        }
        if (p.getStrokeCap() != blend) {
            p.setStrokeCap(blend);
        }
        if (p.getStrokeJoin() != 0) {
            p.setStrokeJoin(0);
        }
        if (!nativePaint.isFilterBitmap()) {
            p.setFilterQuality(1);
        }
        c.drawLine(center, params, p);
    }

    @Override
    public final void drawPainter(PathData image, PaintSource painter, float alpha, PaintStyle style, int blendMode) {
        CanvasOps c = this.drawParams.canvas;
        c.drawPath(image, configurePaint(painter, style, alpha, null, blendMode, 1));
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle,
                              long topLeft, long size, PaintStyle style) {
        CanvasOps c = this.drawParams.canvas;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFF));
        float right = left + Float.intBitsToFloat((int) (size >> 32));
        float bottom = top + Float.intBitsToFloat((int) (size & 0xFFFFFFFF));
        c.drawArc(left, top, right, bottom, startAngle, sweepAngle, applyPaint(this, color, style, 3));
    }

    @Override
    public final void drawImage(PathData image, long position, PaintStyle style) {
        CanvasOps c = this.drawParams.canvas;
        c.drawPath(image, applyPaint(this, position, style, 3));
    }

    @Override
    public final void drawPath(DrawingOffset path, long startColor, long gradientData,
                               long params, float alpha, LaneSpec colorFilter, int blendMode) {
        CanvasOps c = this.drawParams.canvas;
        c.drawImageRect(path, startColor, gradientData, params,
                configurePaint(null, FillStyle.instance, alpha, colorFilter, 3, blendMode));
    }

    @Override
    public final void drawRoundRect(long topLeft, long size, long radii, long color, PaintStyle style) {
        CanvasOps c = this.drawParams.canvas;
        float left = Float.intBitsToFloat((int) (size >> 32));
        float top = Float.intBitsToFloat((int) (size & 0xFFFFFFFF));
        float right = left + Float.intBitsToFloat((int) (radii >> 32));
        float bottom = top + Float.intBitsToFloat((int) (radii & 0xFFFFFFFF));
        c.drawRoundRect(
                left,
                top,
                right,
                bottom,
                Float.intBitsToFloat((int) (color >> 32)),
                Float.intBitsToFloat((int) (color & 0xFFFFFFFF)),
                applyPaint(this, topLeft, style, 3)
        );
    }
}
