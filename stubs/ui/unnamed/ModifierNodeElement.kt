// Stands in for Compose's ModifierNodeElement: a modifier element that makes and updates its node.
package unnamed

abstract class ModifierNodeElement<N> : Modifier.Element() {
    abstract fun create(): N

    abstract fun update(node: N)
}

/** Stands in for foundation's float comparison where NaN equals NaN. */
internal fun Float.floatEquals(other: Float): Boolean = this == other || (isNaN() && other.isNaN())

/** Stands in for foundation's PaddingNode: the padding of the node a BoundsModifierElement made. */
class BoundsModifierNode {
    var startX: Float = Float.NaN
    var startY: Float = Float.NaN
    var endX: Float = Float.NaN
    var endY: Float = Float.NaN
    var enabled: Boolean = true
}
