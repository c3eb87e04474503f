/*
 * Wraps an Android RenderNode as a graphics layer. Most setters store a property in a field and
 * forward it to the node through helper calls, getters return the stored values, and several
 * getters return a fixed 0 or null. k records drawing by temporarily swapping the holder's canvas
 * for the node's RecordingCanvas while drawBlock runs, and g draws the recorded node into a target
 * canvas. Two derived states are recomputed whenever their inputs change: the clip flags, from
 * clipRequested and hasOutline, in updateClipAndShadow; and the render settings, from
 * compositingStrategy and blendMode, in updateRenderMode.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

public final class GraphicsLayerImpl implements dr0 {
    public final dn canvasHolder;
    public final cn drawScope;
    public final RenderNode renderNode;
    public Paint paint;
    public float scaleX;
    public int blendMode;
    public Matrix matrix;
    /**
     * Set when d receives a non-null outline; read together with clipRequested to pick which of
     * the two node flags applies.
     */
    public boolean hasOutline;
    public boolean clipRequested;
    /**
     * clipApplied and shadowApplied mirror what was last pushed to the node, so
     * updateClipAndShadow calls into it only when a value changes.
     */
    public boolean clipApplied;
    public boolean shadowApplied;
    public int compositingStrategy;
    public long size;
    public float alpha;
    public float scaleY;
    public float elevation;
    public long topLeft;
    public long pivotOffset;
    public float cameraDistance;

    public GraphicsLayerImpl() {
        dn canvasHolder = new dn();
        cn drawScope = new cn();
        this.canvasHolder = canvasHolder;
        this.drawScope = drawScope;
        this.renderNode = new RenderNode("graphicsLayer");
        this.size = 0L;
        this.renderNode.setClipToBounds(false);
        // Applies the default settings while paint is still null; e and x create the Paint later.
        this.applyRenderSettings(this.renderNode, 0); // compositingStrategy
        this.scaleX = 1f;
        // Blend mode 3 is the only value for which updateRenderMode honours a compositing strategy
        // other than 1.
        this.blendMode = 3;
        this.scaleY = 1f;
        this.alpha = 1f;
        this.elevation = 0f;
        long zero = vs.b;
        this.pivotOffset = zero;
        this.topLeft = zero;
        this.cameraDistance = 8f;
        this.compositingStrategy = 0;
    }

    @Override
    public void A(long size, int x, int y) {
        // The packed size holds width in the high 32 bits and height in the low 32; with width
        // 100, height 50, x 10 and y 20 the node gets 10, 20, 110, 70.
        hr0.h(this.renderNode, x, y, (int)(size >> 32) + x, (int)(size & 4294967295L) + y);
        this.size = le0.S(size);
    }

    @Override
    public float B() {
        return 0f;
    }

    @Override
    public void C() {
        hr0.B(this.renderNode);
    }

    @Override
    public void D(boolean value) {
        this.clipRequested = value;
        this.updateClipAndShadow();
    }

    @Override
    public float E() {
        return 0f;
    }

    @Override
    public void F(int strategy) {
        this.compositingStrategy = strategy;
        this.updateRenderMode();
    }

    @Override
    public void G() {
        hr0.D(this.renderNode);
    }

    @Override
    public void H(long offset) {
        this.pivotOffset = offset;
        hr0.p(this.renderNode, ro1.F(offset));
    }

    @Override
    public Matrix I() {
        // The Matrix is created once and reused, so each call overwrites the instance returned by
        // the previous call.
        Matrix m = this.matrix;
        if (m == null) {
            m = new Matrix();
            this.matrix = m;
        }
        this.renderNode.getMatrix(m);
        return m;
    }

    @Override
    public void J(float z) {
        this.cameraDistance = z;
        hr0.y(this.renderNode, z);
    }

    @Override
    public float K() {
        return this.alpha;
    }

    @Override
    public float L() {
        return this.elevation;
    }

    @Override
    public int M() {
        return this.blendMode;
    }

    public final void updateClipAndShadow() {
        // The two flags are exclusive: clipRequested with no outline sets only clip, with an
        // outline only shadow, and without clipRequested both are false.
        boolean clip = this.clipRequested && !this.hasOutline;
        boolean shadow = this.clipRequested && this.hasOutline;
        if (clip != this.clipApplied) {
            this.clipApplied = clip;
            l4.r(this.renderNode, clip);
        }
        if (shadow != this.shadowApplied) {
            this.shadowApplied = shadow;
            l4.y(this.renderNode, shadow);
        }
    }

    public final void applyRenderSettings(RenderNode node, int compositingStrategy) {
        Paint p = this.paint;
        // Strategies 1 and 2 take their own branches; every other value, including the default 0,
        // takes the last branch.
        if (compositingStrategy == 1) {
            hr0.k(node, p);
            hr0.n(node);
        } else if (compositingStrategy == 2) {
            hr0.q(node, p);
            hr0.s(node);
        } else {
            hr0.q(node, p);
            hr0.n(node);
        }
    }

    public final void updateRenderMode() {
        int n = this.compositingStrategy;
        // The requested strategy is used only if it is not 1 and the blend mode is 3; strategy 2
        // with blend mode 3 applies 2, while strategy 0 with blend mode 5 applies 1.
        if (n != 1 && this.blendMode == 3) {
            this.applyRenderSettings(this.renderNode, n);
        } else {
            this.applyRenderSettings(this.renderNode, 1);
        }
    }

    @Override
    public float a() {
        return this.scaleX;
    }

    @Override
    public float b() {
        return this.scaleY;
    }

    @Override
    public void c(float alpha) {
        this.alpha = alpha;
        hr0.A(this.renderNode, alpha);
    }

    @Override
    public void d(Outline outline, long size) {
        hr0.j(this.renderNode, outline);
        // A null outline clears hasOutline, which moves a requested clip from shadowApplied to
        // clipApplied.
        this.hasOutline = outline != null;
        this.updateClipAndShadow();
    }

    @Override
    public void e(int bm) {
        this.blendMode = bm;
        android.graphics.Paint p = this.paint;
        // The Paint is created on first use and kept for later blend mode and color filter
        // changes.
        if (p == null) {
            p = new android.graphics.Paint();
            this.paint = p;
        }
        p.setBlendMode(nl3.u0(bm));
        this.updateRenderMode();
    }

    @Override
    public void f() {
        this.renderNode.discardDisplayList();
    }

    @Override
    public void g(an canvasHolder) {
        Canvas canvas = n4.a;
        an holder = canvasHolder;
        Canvas nativeCanvas = ((m4)holder).a;
        nativeCanvas.drawRenderNode(this.renderNode);
    }

    @Override
    public int h() {
        return this.compositingStrategy;
    }

    @Override
    public rh i() {
        return null;
    }

    @Override
    public void j(float value) {
        this.elevation = value;
        l4.q(this.renderNode, value);
    }

    @Override
    public void k(v60 density, ua1 layoutDirection, br0 size, f drawBlock) {
        cn drawScope = this.drawScope;
        // Drawing happens between beginRecording and endRecording; the finally block ends the
        // recording even if drawBlock throws.
        RecordingCanvas recordingCanvas = this.renderNode.beginRecording();
        try {
            dn holder = this.canvasHolder;
            m4 inner = holder.a;
            Canvas prev = inner.a;
            // The holder's canvas is swapped for the recording canvas so drawBlock's draw calls
            // land in the node, and the previous canvas is put back after the block returns.
            inner.a = recordingCanvas;
            pd ctx = drawScope.j;
            ctx.s(density);
            ctx.t(layoutDirection);
            ctx.b = size;
            ctx.u(this.size);
            ctx.r(inner);
            drawBlock.invoke(drawScope);
            holder.a.a = prev;
        } finally {
            this.renderNode.endRecording();
        }
    }

    @Override
    public float l() {
        return 0f;
    }

    @Override
    public boolean m() {
        return this.renderNode.hasDisplayList();
    }

    @Override
    public float n() {
        return 0f;
    }

    @Override
    public void o(long size) {
        RenderNode node = this.renderNode;
        // both packed floats are NaN, sign bits ignored
        if ((size & 9223372034707292159L) == 9205357640488583168L) {
            hr0.x(node);
            return;
        }
        // Otherwise the high 32 bits hold one float's bits, passed to t, and the low 32 the other,
        // passed to w; high bits 0x3F800000 and low bits 0x40000000 give 1.0 and 2.0.
        int fi = (int)(size >> 32);
        float fw = Float.intBitsToFloat(fi);
        hr0.t(node, fw);
        float fh = Float.intBitsToFloat((int)(size & 4294967295L));
        hr0.w(this.renderNode, fh);
    }

    @Override
    public long p() {
        return this.topLeft;
    }

    @Override
    public void q() {
        hr0.v(this.renderNode);
    }

    @Override
    public void r(float value) {
        this.scaleX = value;
        hr0.f(this.renderNode, value);
    }

    @Override
    public float s() {
        return 0f;
    }

    @Override
    public void t() {
        l4.p(this.renderNode);
    }

    @Override
    public void u() {
        hr0.C(this.renderNode);
    }

    @Override
    public long v() {
        return this.pivotOffset;
    }

    @Override
    public void w(long offset) {
        this.topLeft = offset;
        hr0.g(this.renderNode, ro1.F(offset));
    }

    @Override
    public void x() {
        android.graphics.Paint p = this.paint;
        if (p == null) {
            p = new android.graphics.Paint();
            this.paint = p;
        }
        p.setColorFilter(null);
        this.updateRenderMode();
    }

    @Override
    public void y(float value) {
        this.scaleY = value;
        hr0.o(this.renderNode, value);
    }

    @Override
    public float z() {
        return this.cameraDistance;
    }
}
