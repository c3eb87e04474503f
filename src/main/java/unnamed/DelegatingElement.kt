/*
 * Modifier element whose create returns the owner's existing rootFocusNode, so update has nothing
 * to change.
 */
package unnamed

class DelegatingElement(val owner: FocusOwnerImpl) : ModifierNodeElement() {

    override fun create(): ModifierNode = owner.rootFocusNode

    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = owner.rootFocusNode.hashCode()
    override fun update(node: ModifierNode) {}
}
