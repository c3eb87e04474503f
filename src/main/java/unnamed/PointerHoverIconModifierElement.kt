/*
 * Describes a hover icon modifier that creates a PointerHoverIconNode and, on update, pushes a
 * changed icon into the existing node.
 */
package unnamed

class PointerHoverIconModifierElement(
    val icon: HoverIcon,
) : ModifierNodeElement() {
    override fun create(): ModifierNode = PointerHoverIconNode(icon, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? PointerHoverIconModifierElement ?: return false
        return icon == otherModifier.icon
    }

    override fun update(node: ModifierNode) {
        node as PointerHoverIconNode
        if (node.icon != icon) {
            node.icon = icon
            // Only a node that is currently active reapplies the icon immediately.
            if (node.active) node.applyIcon()
        }
    }

    /**
     * Equal icons give equal hashes, matching equals.
     */
    override fun hashCode(): Int =
        31 * icon.hashCode() + false.hashCode()

    override fun toString(): String =
        "PointerHoverIconModifierElement(icon=$icon, overrideDescendants=false)"
}
