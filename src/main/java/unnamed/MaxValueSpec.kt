/*
 * Modifier element that sets a BoundNode to ValueBound.Max with enabled true; any two instances
 * are equal, and hashCode comes only from those constants.
 */
package unnamed

internal class MaxValueSpec : ModifierNodeElement<BoundNode>() {
    override fun create(): BoundNode =
        BoundNode().apply {
            bound = ValueBound.Max
            enabled = true
        }

    override fun update(node: BoundNode) {
        node.bound = ValueBound.Max
        node.enabled = true
    }

    override fun equals(other: Any?): Boolean = this === other || other is MaxValueSpec

    override fun hashCode(): Int =
        (ValueBound.Max.hashCode() * 31) + true.hashCode()
}
