/*
 * Keeps one drawable layer in step with a LayerNode held in a RenderState, and with the owner
 * view's lists of layers waiting to be redrawn. invalidate and setSize mark the layer dirty.
 * Through setDrawingEnabled, that puts it on the owner's dirty list, or on a pending list while
 * the owner is dispatching a draw. drawLayer later pushes the stored size, pivot and position into
 * the node, records its content and takes the layer off the list again. updateMatrix rebuilds a
 * 4x4 transform from the node's rotation, scale and translation only when needed, and
 * getInverseMatrix keeps a second cached array checked against it.
 */
package unnamed;

import android.view.ViewParent;

public final class RenderLayer implements Layer {
    public boolean hasDirtyInverse;
    /**
     * Once true, invalidate no longer schedules this layer for drawing.
     */
    public boolean isReleased;

    /**
     * Created by getInverseMatrix on first use; a NaN in slot 0 makes that method return null
     * until the cache is next refreshed.
     */
    public float[] inverseMatrix;
    /**
     * True while this layer sits on one of the owner's dirty lists; setDrawingEnabled keeps the
     * flag and list membership together, and drawLayer only does work while it is set.
     */
    public boolean isDrawing;
    public int clipFlags;
    public Outline outline;
    /**
     * When set, the next updateMatrix call rebuilds matrix from the node's properties and clears
     * this flag.
     */
    public boolean isMatrixDirty;
    /**
     * When set, the next getInverseMatrix call re-reads the transform instead of answering from
     * the cached array.
     */
    public boolean isInverseDirty;

    public RenderState state;

    public final LayerConfig layerConfig;

    public final OwnerView owner;

    public DrawBlock drawScope;

    public ComposableSlot density;

    /**
     * Packed size, with width in the upper 32 bits and height in the lower 32, both read as ints;
     * it can differ from state.size until drawLayer copies it across.
     */
    public long size;

    /**
     * A single 16-float array rewritten in place by updateMatrix, so callers that keep the
     * returned array see later rebuilds.
     */
    public final float[] matrix;

    public Transform transform;
    public LayoutDirection layoutDirection;

    public final CanvasDrawScope outlineCache;

    /**
     * Packed fractional pivot, with x as float bits in the upper half and y in the lower; when it
     * is not Unspecified.DEFAULT, drawLayer scales it by size to get the node's pivot offset.
     */
    public long pivot;
    /**
     * Recomputed after each matrix rebuild; while it holds, getInverseMatrix hands back matrix
     * itself.
     */
    public boolean isIdentity;

    /**
     * Handed to state as its draw callback on every drawLayer pass.
     */
    public final Invalidator invalidator;

    public RenderLayer(RenderState state,
                       LayerConfig layerConfig,
                       OwnerView owner,
                       DrawBlock drawScope,
                       ComposableSlot density) {
        this.state = state;
        this.layerConfig = layerConfig;
        this.owner = owner;
        this.drawScope = drawScope;
        this.density = density;
        this.size = 9223372034707292159L;
        this.matrix = Matrices.identity();
        this.transform = ColorFactory.create();
        this.layoutDirection = LayoutDirection.Ltr;
        this.outlineCache = new CanvasDrawScope();
        this.pivot = Unspecified.DEFAULT;
        // Starts true to match matrix, which begins as identity.
        this.isIdentity = true;
        this.invalidator = new Invalidator(this, 24);
    }

    /**
     * Returns the cached array, the live matrix when that is identity, or null. When
     * isInverseDirty is set, it clears the flag and rebuilds matrix. If the result is not
     * identity, the cache is returned only when it equals the new matrix element by element;
     * otherwise slot 0 becomes NaN and null is returned. Between refreshes, the NaN marker alone
     * decides between the cache and null.
     */
    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrix;
        if (inverse == null) {
            inverse = Matrices.identity();
            this.inverseMatrix = inverse;
        }

        if (this.isInverseDirty) {
            this.isInverseDirty = false;
            float[] current = this.updateMatrix();
            if (this.isIdentity) {
                return current;
            } else {
                if (LambdaWrapper.arrayEquals(current, inverse)) {
                    return inverse;
                } else {
                    inverse[0] = Float.NaN;
                }

                return null;
            }
        } else {
            return Float.isNaN(inverse[0]) ? null : inverse;
        }
    }

    /**
     * Rebuilds matrix in place only when isMatrixDirty is set, otherwise returns it unchanged. It
     * combines rotations about X, Y and Z, scales the first two rows by scaleX and scaleY, and
     * puts the translation in slots 12 to 14 so the pivot center stays fixed. Example: with no
     * rotation, scaleX 2, center x 50 and translationX 0, matrix[0] is 2 and matrix[12] is 2 * -50
     * + 0 + 50 = -50, so x 50 maps to 2 * 50 - 50 = 50.
     */
    public final float[] updateMatrix() {

        float[] matrix = this.matrix;

        if (this.isMatrixDirty) {

            RenderState state = this.state;
            long center = state.pivotOffset;
            LayerNode node = state.node;

            // an unspecified pivot falls back to the center of the layer
            if ((0x7fffffff7fffffffL & center) == 9205357640488583168L) {
                center = LambdaWrapper.center(DbUtil.toSize(this.size));
            }

            // The center is packed with x as float bits in the upper 32 bits and y in the lower
            // 32.
            float centerX = Float.intBitsToFloat((int) (center >> 32));
            float centerY = Float.intBitsToFloat((int) (center & 4294967295L));

            float translationX = node.getTranslationX();
            float translationY = node.getTranslationY();
            float rotationX = node.getRotationX();
            float rotationY = node.getRotationY();
            float rotationZ = node.getRotationZ();
            float scaleX = node.getScaleX();
            float scaleY = node.getScaleY();

            // Node rotations are in degrees and are converted to radians before calling sin and
            // cos.
            double rad = rotationX * 0.017453292519943295; // 1.0 degrees = 0.017453292519943295 radians
            float sinx = (float) Math.sin(rad);
            float cosx = (float) Math.cos(rad);
            float minusSinx = -sinx;
            // translationY is rotated about the X axis and splits into Y and Z parts; the Z input
            // is zero because no Z translation is read from the node.
            float tempY = translationY * cosx - 0.0F * sinx;
            float tempZ = 0.0F * cosx + translationY * sinx;

            double radY = rotationY * 0.017453292519943295; // 1.0 degrees = 0.017453292519943295 radians
            float siny = (float) Math.sin(radY);
            float cosy = (float) Math.cos(radY);
            float minusSiny = -siny;
            float sinxSiny = sinx * siny;
            float sinxCosy = sinx * cosy;
            float cosxSiny = cosx * siny;
            float cosxCosy = cosx * cosy;
            // The Z part from the X rotation and translationX are then rotated about the Y axis.
            float tempX = tempZ * siny + translationX * cosy;
            float tempZ2 = tempZ * cosy + -translationX * siny;

            double radZ = rotationZ * 0.017453292519943295; // 1.0 degrees = 0.017453292519943295 radians
            float sinz = (float) Math.sin(radZ);
            float cosz = (float) Math.cos(radZ);
            float minusSinz = -sinz;

            float m00 = (sinxSiny * sinz + cosy * cosz) * scaleX;
            float m01 = sinz * cosx * scaleX;
            float m02 = (sinz * sinxCosy + cosz * minusSiny) * scaleX;
            float m10 = (cosz * sinxSiny + minusSinz * cosy) * scaleY;
            float m11 = cosx * cosz * scaleY;
            float m12 = (cosz * sinxCosy + minusSinz * minusSiny) * scaleY;
            float m20 = cosxSiny * 1.0F;
            float m21 = minusSinx * 1.0F;
            float m22 = cosxCosy * 1.0F;

            // A shorter array is left untouched, but the dirty flag is still cleared below.
            if (matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0F;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0F;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0.0F;
                float minusCenterX = -centerX;
                // Moves the pivot center to the origin, applies rotation and scale, adds the
                // rotated translation and moves the center back; Z has no center term to add back.
                matrix[12] = m00 * minusCenterX - centerY * m10 + tempX + centerX;
                matrix[13] = m01 * minusCenterX - centerY * m11 + tempY + centerY;
                matrix[14] = minusCenterX * m02 - centerY * m12 + tempZ2;
                matrix[15] = 1.0F;
            }

            this.isMatrixDirty = false;
            // Identity is re-tested after each rebuild so getInverseMatrix can return matrix
            // directly.
            this.isIdentity = NodeFactory.isIdentity(matrix);
        }

        return matrix;
    }

    /**
     * Asks the owner to invalidate at most once per dirty cycle: while isDrawing is already set,
     * or after release, this does nothing.
     */
    public final void invalidate() {
        if (!this.isDrawing && !this.isReleased) {
            this.owner.invalidate();
            this.setDrawingEnabled(true);
        }

    }

    /**
     * Keeps isDrawing in step with list membership, and repeating the current value does nothing.
     * Enabling adds the layer to dirtyLayers, or, while the owner is dispatching a draw, to
     * pendingDirtyLayers, which is created here when absent, so dirtyLayers is not changed during
     * that pass. Disabling removes the layer from both lists, but only when no draw is being
     * dispatched.
     */
    public final void setDrawingEnabled(boolean enabled) {
        if (enabled != this.isDrawing) {
            this.isDrawing = enabled;
            OwnerView owner = this.owner;
            LayerList dirtyLayers = owner.dirtyLayers;
            boolean dispatching = owner.isDispatchingDraw;
            if (!enabled) {
                if (!dispatching) {
                    dirtyLayers.remove(this);
                    LayerList pendingLayers = owner.pendingDirtyLayers;
                    if (pendingLayers != null) {
                        pendingLayers.remove(this);
                        return;
                    }
                }
            } else {
                if (!dispatching) {
                    dirtyLayers.add(this);
                    return;
                }
                LayerList pendingLayers = owner.pendingDirtyLayers;
                if (pendingLayers == null) {
                    pendingLayers = new LayerList();
                    owner.pendingDirtyLayers = pendingLayers;
                }
                pendingLayers.add(this);
            }
        }
    }

    /**
     * The position is packed with x in the upper 32 bits and y in the lower 32, both ints. The
     * node moves only when the value changes, but the parent view is told of a descendant
     * invalidation on every call.
     */
    public final void setPosition(long newSelector) {
        boolean tracked = OwnerView.isInvalidationTracked();
        OwnerView owner = this.owner;
        if (tracked) {
            owner.trackInvalidation(-4.0F);
        }

        RenderState state = this.state;
        if (!IntBounds.areEqual(state.position, newSelector)) {
            state.position = newSelector;
            long currentSize = state.size;
            state.node.setPosition(currentSize, (int)(newSelector >> 32), (int)(newSelector & 4294967295L));
        }

        ViewParent parent = owner.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(owner, owner);
        }
    }

    public final void setSize(long newSize) {
        // Only stores the new size and schedules a redraw; the node itself is resized later in
        // drawLayer.
        if (!Offset.equalsPacked(newSize, this.size)) {
            if (OwnerView.isInvalidationTracked()) {
                this.owner.trackInvalidation(-4.0F);
            }

            this.size = newSize;
            this.invalidate();
        }
    }

    /**
     * Runs only while the layer is marked dirty. It first recomputes the pivot offset when a
     * fractional pivot is set and the size has changed. It then pushes size and position to the
     * node, records the content with the current transform and layout direction, and finally takes
     * the layer off the dirty lists.
     */
    public final void drawLayer() {
        OwnerView.isInvalidationTracked();
        if (this.isDrawing) {
            if (this.pivot != Unspecified.DEFAULT && !Offset.equalsPacked(this.state.size, this.size)) {
                RenderState state = this.state;
                // Example: pivot (0.5, 0.25) on size 200 by 100 gives a pivot offset of (100, 25),
                // packed back with x in the upper bits.
                float pivotX = Float.intBitsToFloat((int)(this.pivot >> 32)) * (int)(this.size >> 32);
                float pivotY = Float.intBitsToFloat((int)(this.pivot & 4294967295L)) * (int)(this.size & 4294967295L);
                long packedX = Float.floatToRawIntBits(pivotX);
                long pivotOffset = Float.floatToRawIntBits(pivotY) & 4294967295L | packedX << 32;
                // Only a changed offset is written to the node.
                if (!PivotOffset.equalsPacked(state.pivotOffset, pivotOffset)) {
                    state.pivotOffset = pivotOffset;
                    state.node.setPivotOffset(pivotOffset);
                }
            }

            RenderState state = this.state;
            Transform transform = this.transform;
            LayoutDirection layoutDirection = this.layoutDirection;
            long newSize = this.size;
            long currentSize = state.size;
            LayerNode node = state.node;
            if (!Offset.equalsPacked(currentSize, newSize)) {
                state.size = newSize;
                long position = state.position;
                // The position is re-applied with the new size because node.setPosition takes
                // both.
                node.setPosition(newSize, (int)(position >> 32), (int)(4294967295L & position));
                if (state.outlineSize == 9205357640488583168L) {
                    state.outlineDirty = true;
                    state.configureOutline();
                }
            }

            // Density, layout direction and callback are stored on state before record, which is
            // passed state, so it sees the current values.
            state.density = transform;
            state.layoutDirection = layoutDirection;
            state.drawCallback = this.invalidator;
            node.record(transform, layoutDirection, state, state.drawContent);
            // Clearing isDrawing last also removes the layer from the dirty list when no draw is
            // being dispatched.
            this.setDrawingEnabled(false);
        }
    }

}
