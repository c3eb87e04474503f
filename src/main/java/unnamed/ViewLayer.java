/*
 * Backs a drawing layer with a child view added to a container view. Setters mirror alpha, scale,
 * elevation, shadow colors, pivot, camera distance and clipping onto the view and cache most
 * values for the getters, while the rotation, translation and render effect getters return fixed
 * defaults. Three flags drive clipping: clipToOutline means an outline is set, hasOutline marks a
 * requested clip still without an outline, and dirty makes draw rebuild the clip bounds. Blend
 * mode and compositing strategy decide the view's layer type, and drawing goes through the
 * container only on hardware-accelerated canvases.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public final class ViewLayer implements LayerInterface {
    /**
     * Shared by all instances; prepare swaps it into the draw scope's canvas wrapper for one
     * forced draw pass and then puts the previous canvas back.
     */
    public static final PlaceholderCanvas PLACEHOLDER_CANVAS = new PlaceholderCanvas();
    public final ViewContainer container;
    public final ContainerImpl drawScope;
    public final LayerView view;
    public final Resources resources;
    public boolean clipToOutline;
    public boolean hasOutline;
    public final Rect clipRect;
    /**
     * Packed size with width in the high 32 bits and height in the low 32; e.g. 100 by 40 is (100L
     * << 32) | 40.
     */
    public long size;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public float elevation;
    public long ambientShadowColor;
    public long spotShadowColor;
    public boolean hasManualPivot;
    /**
     * Starts at 3; any other value makes updateLayerType pass 1, the hardware layer branch.
     */
    public int compositingStrategy;
    public boolean dirty;
    public int blendMode;
    public Paint layerPaint;
    public int top;
    public int left;

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final RenderEffect getRenderEffect() {
        return null;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final float getRotationY() {
        return 0.0f;
    }

    @Override
    public final float getRotationZ() {
        return 0.0f;
    }

    @Override
    public final float getTranslationX() {
        return 0.0f;
    }

    @Override
    public final float getTranslationY() {
        return 0.0f;
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    public ViewLayer(ViewContainer containerView) {
        ContainerImpl impl = new ContainerImpl();
        CanvasDrawScope develCanvasDrawScope = new CanvasDrawScope();
        this.container = containerView;
        this.drawScope = impl;
        this.view = new LayerView(containerView, impl, develCanvasDrawScope);
        this.resources = containerView.getResources();
        this.clipRect = new Rect();
        containerView.addView(this.view);
        this.view.setClipBounds((Rect) null);
        this.size = 0L;
        View.generateViewId();
        this.compositingStrategy = 3;
        this.blendMode = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.ambientShadowColor = ColorKt.Unspecified;
        this.spotShadowColor = ColorKt.Unspecified;
    }

    @Override
    public final void prepare(Density density, LayoutDirection layoutDirection, LayerLayout layerLayout, LayerAction layerAction) {
        LayerView layerView = this.view;
        if (layerView.getParent() == null) {
            this.container.addView(layerView);
        }
        layerView.density = density;
        layerView.layoutDirection = layoutDirection;
        layerView.drawBlock = layerAction;
        layerView.layerLayout = layerLayout;
        // Only a view attached to a window is toggled invisible then visible and drawn once
        // through the container into the placeholder canvas, after which the wrapper's own canvas
        // is restored.
        if (layerView.isAttachedToWindow()) {
            layerView.setVisibility(4);
            layerView.setVisibility(0);
            try {
                CanvasWrapper wrapper = this.drawScope.canvasWrapper;
                PlaceholderCanvas canvas = PLACEHOLDER_CANVAS;
                Canvas internalCanvas = wrapper.canvas;
                wrapper.canvas = canvas;
                this.container.drawLayerChild(wrapper, layerView, layerView.getDrawingTime());
                wrapper.canvas = internalCanvas;
            } catch (ClassCastException e) {
            }
        }
    }

    /**
     * Blend mode 1 or a strategy other than 3 selects 1; otherwise the blend mode passes through.
     * For example, blend 0 with strategy 3 passes 0, and blend 2 with strategy 3 passes 2, which
     * turns the compositing layer off.
     */
    public final void updateLayerType() {
        int i = this.blendMode;
        if (i == 1 || this.compositingStrategy != 3) {
            applyLayerType(1);
        } else {
            applyLayerType(i);
        }
    }

    /**
     * 1 sets Android layer type 2 (hardware); 2 sets type 0 (none) and turns the compositing-layer
     * flag off; any other value sets type 0 with the flag on. The layer paint, possibly still
     * null, goes with every call.
     */
    public final void applyLayerType(int i) {
        boolean z = true;
        Paint paint = this.layerPaint;
        LayerView view = this.view;
        if (i == 1) {
            view.setLayerType(2, paint);
        } else if (i == 2) {
            view.setLayerType(0, paint);
            z = false;
        } else {
            view.setLayerType(0, paint);
        }
        view.setCanUseCompositingLayer$ui_graphics(z);
    }

    @Override
    public final void setOutline(Outline outline, long j) {
        LayerView androidComposeViewLayer = this.view;
        androidComposeViewLayer.outline = outline;
        androidComposeViewLayer.invalidateOutline();
        // Clipping to the outline switches on only for a non-null outline while a clip is pending
        // or the view already clips; a pending clip is then consumed and dirty set, so the next
        // draw removes the rectangle clip.
        if ((this.hasOutline || androidComposeViewLayer.getClipToOutline()) && outline != null) {
            androidComposeViewLayer.setClipToOutline(true);
            if (this.hasOutline) {
                this.hasOutline = false;
                this.dirty = true;
            }
        }
        // A null outline clears this flag but leaves the view's own clip-to-outline setting
        // unchanged.
        this.clipToOutline = outline != null;
    }

    @Override
    public final void setPivot(long j) {
        // Both halves NaN: fall back to the default pivot
        if ((0x7fffffff7fffffffL & j) == 9205357640488583168L) {
            // API 28 and above lets the view restore its default pivot. Older versions center the
            // pivot from the packed size and set hasManualPivot so that resizes keep it centered,
            // e.g. size 200 by 80 gives pivot (100, 40).
            if (Build.VERSION.SDK_INT >= 28) {
                this.view.resetPivot();
                return;
            }
            this.hasManualPivot = true;
            this.view.setPivotX(((int) (this.size >> 32)) / 2.0f);
            this.view.setPivotY(((int) (this.size & 4294967295L)) / 2.0f);
            return;
        }
        this.hasManualPivot = false;
        this.view.setPivotX(Float.intBitsToFloat((int) (j >> 32)));
        this.view.setPivotY(Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    @Override
    public final void setClip(boolean z) {
        // Without an outline, a clip request stays pending in hasOutline, and dirty makes the next
        // draw clip to the view's full rectangle. With an outline, the view clips to it directly
        // and hasOutline is false.
        this.hasOutline = z && !this.clipToOutline;
        this.dirty = true;
        this.view.setClipToOutline(z && this.clipToOutline);
    }

    @Override
    public final void resetColorFilter() {
        Paint paint = this.layerPaint;
        // Created lazily and shared with setCompositingStrategy and applyLayerType, which hands it
        // to the view.
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        paint.setColorFilter(null);
        updateLayerType();
    }

    @Override
    public final Matrix getMatrix() {
        return this.view.getMatrix();
    }

    @Override
    public final void discard() {
        this.container.removeViewInLayout(this.view);
    }

    @Override
    public final void setCompositingStrategy(int i) {
        this.compositingStrategy = i;
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        // The strategy's Porter-Duff mode goes on the layer paint, then the layer type is
        // reapplied so the view receives the updated paint.
        paint.setXfermode(new PorterDuffXfermode(DisplayListContainer.toPorterDuffMode(i)));
        updateLayerType();
    }

    @Override
    public final float getCameraDistanceDensity() {
        // The view keeps camera distance in pixels; this divides by density dpi and
        // setCameraDistance multiplies, e.g. 8 at 420 dpi is stored as 3360.
        return this.view.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final void setAmbientShadowColor(long j) {
        // Below API 28 the call is ignored and the cached color keeps its previous value.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = j;
            this.view.setOutlineAmbientShadowColor(ColorFactory.toArgb(j));
        }
    }

    @Override
    public final void setSpotShadowColor(long j) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = j;
            this.view.setOutlineSpotShadowColor(ColorFactory.toArgb(j));
        }
    }

    @Override
    public final void setBlendMode(int i) {
        this.blendMode = i;
        updateLayerType();
    }

    @Override
    public final void resetRotation() {
        this.view.setRotation(0.0f);
    }

    @Override
    public final void resetRotationX() {
        this.view.setRotationX(0.0f);
    }

    @Override
    public final void setElevation(float f) {
        this.elevation = f;
        this.view.setElevation(f);
    }

    @Override
    public final void resetRotationY() {
        this.view.setRotationY(0.0f);
    }

    @Override
    public final void setCameraDistance(float f) {
        this.view.setCameraDistance(f * this.resources.getDisplayMetrics().densityDpi);
    }

    @Override
    public final void setAlpha(float f) {
        this.alpha = f;
        this.view.setAlpha(f);
    }

    @Override
    public final void setScaleY(float f) {
        this.scaleY = f;
        this.view.setScaleY(f);
    }

    @Override
    public final void setScaleX(float f) {
        this.scaleX = f;
        this.view.setScaleX(f);
    }

    @Override
    public final void setPositionAndSize(long j, int i, int i2) {
        // A new size lays the view out at the new bounds and marks a clipping view dirty so its
        // clip rectangle is rebuilt. An unchanged size only offsets by the position change, e.g.
        // left moving from 10 to 25 offsets by 15.
        boolean sizeEquals = SizeUtil.sizeEquals(this.size, j);
        View androidComposeViewLayer = this.view;
        if (!sizeEquals) {
            if (this.hasOutline || androidComposeViewLayer.getClipToOutline()) {
                this.dirty = true;
            }
            int i3 = (int) (j >> 32);
            int i4 = (int) (4294967295L & j);
            androidComposeViewLayer.layout(i, i2, i + i3, i2 + i4);
            this.size = j;
            // Example: width 300 and height 120 re-center the pivot at (150, 60).
            if (this.hasManualPivot) {
                androidComposeViewLayer.setPivotX(i3 / 2.0f);
                androidComposeViewLayer.setPivotY(i4 / 2.0f);
            }
        } else {
            if (this.left != i) {
                androidComposeViewLayer.offsetLeftAndRight(i - this.left);
            }
            if (this.top != i2) {
                androidComposeViewLayer.offsetTopAndBottom(i2 - this.top);
            }
        }
        this.left = i;
        this.top = i2;
    }

    @Override
    public final void resetTranslationX() {
        this.view.setTranslationX(0.0f);
    }

    @Override
    public final void resetTranslationY() {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void draw(DrawTarget canvas) {
        // Clip bounds are recomputed only when dirty: the full view rectangle when clipping is
        // wanted with no outline, otherwise null, which removes the clip.
        if (this.dirty) {
            Rect rect = null;
            if ((this.hasOutline || this.view.getClipToOutline()) && !this.clipToOutline) {
                rect = this.clipRect;
                rect.left = 0;
                rect.top = 0;
                rect.right = this.view.getWidth();
                rect.bottom = this.view.getHeight();
            }
            this.view.setClipBounds(rect);
        }
        Canvas nativeCanvas = NativeCanvasHolder.canvas;
        // The target must be a CanvasWrapper; on a canvas that is not hardware accelerated nothing
        // is drawn.
        if (((CanvasWrapper) canvas).canvas.isHardwareAccelerated()) {
            ViewContainer androidComposeView = this.container;
            LayerView childView = this.view;
            androidComposeView.drawLayerChild(canvas, childView, childView.getDrawingTime());
        }
    }
}
