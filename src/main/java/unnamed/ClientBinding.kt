/*
 * Wraps a callback as a modifier element. createNode builds a BindingNode from it. bindTo copies
 * it onto a reused node and, if the host is enabled, passes it to the handle found in slot 2.
 */
package unnamed

internal class ClientBinding(
    val callback: Callback,
) : ModifierElement() {
    override fun createNode() = BindingNode(callback)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ClientBinding)
            return false

        return callback === other.callback
    }

    override fun hashCode() = callback.hashCode()

    override fun bindTo(node: ModifierNode) {
        node as BindingNode
        node.callback = callback

        if (node.host.enabled) {
            val handle =
                DrawUtils.findSlot(
                node,
                2,
            ).handle

            handle?.update(
                true,
                callback,
            )
        }
    }
}
