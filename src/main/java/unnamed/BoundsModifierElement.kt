/*
 * Describes a bounds modifier as four edge coordinates, each NaN unless given, plus an enabled
 * flag, and turns that description into a BoundsModifierNode. create builds a fresh node from
 * these values, update copies the same five values onto an existing node, and equals and hashCode
 * use those same five values.
 */
package unnamed

class BoundsModifierElement(
    val startX: Float = Float.NaN,
    val startY: Float = Float.NaN,
    val endX: Float = Float.NaN,
    val endY: Float = Float.NaN,
    val enabled: Boolean = true
) : ModifierNodeElement<BoundsModifierNode>() {

    /** The form LayoutModifiers builds for one-axis padding; defaults only marks which sides it leaves. */
    constructor(startX: Float, startY: Float, endX: Float, endY: Float, defaults: Int) : this(startX, startY, endX, endY, true)

    override fun create(): BoundsModifierNode {
        return BoundsModifierNode().apply {
            startX = this@BoundsModifierElement.startX
            startY = this@BoundsModifierElement.startY
            endX = this@BoundsModifierElement.endX
            endY = this@BoundsModifierElement.endY
            enabled = this@BoundsModifierElement.enabled
        }
    }

    override fun update(node: BoundsModifierNode) {
        node.startX = startX
        node.startY = startY
        node.endX = endX
        node.endY = endY
        node.enabled = enabled
    }

    /**
     * Edges are compared with floatEquals rather than ==, so whatever equality floatEquals defines
     * decides whether two elements match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BoundsModifierElement &&
            startX.floatEquals(other.startX) &&
            startY.floatEquals(other.startY) &&
            endX.floatEquals(other.endX) &&
            endY.floatEquals(other.endY) &&
            enabled == other.enabled
    }

    /**
     * Folds the five fields in the order equals checks them: with hashes a, b, c, d, e the result
     * is (((a*31+b)*31+c)*31+d)*31+e, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = startX.hashCode()
        result = 31 * result + startY.hashCode()
        result = 31 * result + endX.hashCode()
        result = 31 * result + endY.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
