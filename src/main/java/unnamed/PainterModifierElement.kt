/*
 * Builds and refreshes a PainterNode whose sizing, alignment, content scale and alpha are fixed
 * (intrinsic sizing on, centered, standard scale, alpha 1.0), so only the painter and colorFilter
 * vary between elements. equals compares just those two fields, and hashCode and toString fold in
 * the fixed settings as well. update rewrites every node field, asks for a new measurement only
 * when the size could differ, and always asks for a redraw.
 */
package unnamed

internal class PainterModifierElement(
    private val painter: Painter,
    private val colorFilter: LaneSpec?
) : ModifierNodeElement<PainterNode>() {
    override fun create() = PainterNode(painter, sizeToIntrinsics = true, alignment = Alignment.Center, contentScale = ContentScaleDefaults.Standard, 1.0f, colorFilter)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterModifierElement) return false
        return painter == other.painter && colorFilter == other.colorFilter
    }

    override fun update(node: PainterNode) {
        // The old painter and sizing flag are read before they are overwritten because the
        // remeasure check below compares against them.
        val oldPainter = node.painter
        val oldSizeToIntrinsics = node.sizeToIntrinsics
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = Alignment.Center
        node.contentScale = ContentScaleDefaults.Standard
        node.alpha = 1.0f
        node.colorFilter = colorFilter

        // Measurement only has to be redone when the intrinsic size may have changed
        val invalidateCache = !(oldSizeToIntrinsics && oldPainter.intrinsicSize == painter.intrinsicSize)
        // For example, if the node already sized to intrinsics and both painters report 100x50,
        // measurement is kept; a different size or a node that was not sizing to intrinsics forces
        // a remeasure.
        if (invalidateCache) {
            invalidateMeasurement(node)
        }
        // Redraw is always requested because a new painter or color filter can change the pixels
        // without changing the size.
        invalidateDraw(node)
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + Alignment.Center.hashCode()
        result = 31 * result + ContentScaleDefaults.Standard.hashCode()
        result = 31 * result + 1.0f.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "PainterElement(painter=$painter, sizeToIntrinsics=true, alignment=${Alignment.Center}, " +
                    "contentScale=${ContentScaleDefaults.Standard}, alpha=1.0, colorFilter=$colorFilter)"}
