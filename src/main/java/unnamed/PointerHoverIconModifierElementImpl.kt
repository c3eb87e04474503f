/*
 * Describes a modifier that builds a TargetNode pointing at source and delegating to a
 * DelegateNode with a callback, then retargets that same node on update.
 */
package unnamed

internal class PointerHoverIconModifierElementImpl(
    val source: TargetRef,
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        val node = TargetNode()
        node.target = source
        val callback = NodeCallback(node, 2)
        val delegateNode = DelegateNode()
        delegateNode.callback = callback
        node.delegate(delegateNode)
        return node
    }

    /**
     * Compares source by identity, so two elements are equal only when they share the same
     * TargetRef instance.
     */
    override fun equals(other: Any?) =
        (this === other) || (other is PointerHoverIconModifierElementImpl && this.source === other.source)

    override fun update(node: ModifierNode) {
        (node as TargetNode).target = source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

}
