/*
 * Attaches a ScopedLifecycle node to a FocusRequester: create sets the node's host, and update
 * moves the node out of its old host's nodes into the current requester's. Equality and hashing
 * use only the requester, so elements holding the same requester compare equal.
 */
package unnamed

internal class FocusRequesterElement(

    public val focusRequester: FocusRequester,
) : ModifierNodeElement<ScopedLifecycle>() {

    override fun create(): ScopedLifecycle {
        return ScopedLifecycle().apply {
            host = focusRequester
        }
    }

    override fun update(node: ScopedLifecycle) {
        // Move the node from the previous requester to the current one
        node.host.nodes.remove(node)
        node.host = focusRequester
        focusRequester.nodes.add(node)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false

        if (focusRequester != other.focusRequester) return false
        return true
    }

    override fun hashCode(): Int {
        return focusRequester.hashCode()
    }

    override fun toString(): String {
        return "FocusRequesterElement(focusRequester=$focusRequester)"
    }


}
