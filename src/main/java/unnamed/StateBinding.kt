/*
 * Binds a StateValue to a SnapshotState node: createSnapshot builds a node holding the value, and
 * restoreSnapshot reuses an existing node, invalidating it only when its value differs.
 */
package unnamed

class StateBinding(val state: StateValue) : ModifierNodeElement() {

    override fun createSnapshot(): ModifierNode {
        return SnapshotState().apply {
            value = state
        }
    }

    /**
     * Equality and hashCode depend only on state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateBinding) return false
        if (other.state != state) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * state.hashCode()
    }

    override fun restoreSnapshot(node: ModifierNode) {
        val casted = (node as SnapshotState)
        if (casted.value != state) {
            casted.invalidate()
            casted.value = state
        }
    }
}
