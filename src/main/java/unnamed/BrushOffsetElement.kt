package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that manages a [BrushOffsetNode].
 * It stores immutable parameters ([center], [brush]) and supplies them to the node
 * on creation and update.
 */
internal class BrushOffsetElement(
    private val center: Long,
    private val brush: Brush,
) : ModifierNodeElement<BrushOffsetNode>() {

    override fun create(): BrushOffsetNode {
        return BrushOffsetNode().apply {
            this.center = this@BrushOffsetElement.center
            this.brush = this@BrushOffsetElement.brush
            // Both packed dimensions are NaN, i.e. no size recorded yet
            this.lastSize = 9205357640488583168L
        }
    }

    override fun update(node: BrushOffsetNode) {
        node.center = center
        // The shader is rebuilt only when the brush changes. A changed center only needs a redraw.
        if (node.brush != brush) {
            node.brush = brush
            node.invalidateShader()
        }
        // The draw is invalidated on every update, even when neither field changed.
        node.invalidateDraw()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is BrushOffsetElement) return false
        return center == other.center && brush == other.brush
    }

    override fun hashCode(): Int {
        // 961 is 31 × 31, which spaces center, the constant and brush like a three-field hash.
        // equals ignores the constant, so equal elements still hash alike.
        var result = center.hashCode() * 961
        // 1f is a fixed value mixed into the hash
        result = (1f.hashCode() + result) * 31
        result += brush.hashCode()
        return result
    }
}
