/*
 * Modifier element that creates a ProviderNode holding an ActionDispatcher. Two elements are equal
 * only when they share the same dispatcher instance.
 */
package unnamed

class ProviderElement(val dispatcher: ActionDispatcher) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        val node = ProviderNode()
        node.dispatcher = dispatcher
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProviderElement && dispatcher === other.dispatcher
    }

    override fun hashCode(): Int = dispatcher.hashCode()
    override fun update(node: ModifierNode) {
        val providerNode = node as ProviderNode
        providerNode.dispatcher = dispatcher
        // The node is invalidated on every update, even when the dispatcher is unchanged.
        DbUtil.invalidateNode(providerNode)
    }
}
