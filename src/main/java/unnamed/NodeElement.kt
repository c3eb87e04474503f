/*
 * Wraps a Factory as a modifier element: create builds a SlotNode from it, and update points the
 * node at the current one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class NodeElement(
    val owner: Factory,
) : ModifierNodeElement<SlotNode>() {
    override fun create(): SlotNode = SlotNode(owner)

    override fun update(node: SlotNode) {
        node.slot = owner
    }

    /**
     * Equality is by owner identity, so a new Factory instance triggers update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false
        return owner === other.owner
    }

    override fun hashCode(): Int = owner.hashCode()
}
