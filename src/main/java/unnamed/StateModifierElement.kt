/*
 * Puts a StateHolder into a PaddingModifier's wrapped field, with element equality based on the
 * holder.
 */
package unnamed

internal class StateModifierElement(val state: StateHolder) : ModifierNodeElement<PaddingModifier>() {
    override fun create(): PaddingModifier {
        return PaddingModifier().apply { wrapped = state }
    }

    override fun update(node: PaddingModifier) {
        // Invalidating only on a changed holder leaves the node untouched when an equal state is
        // reapplied.
        if (state != node.wrapped) {
            node.wrapped = state
            node.invalidate()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is StateModifierElement) && other.state == state
    }

    override fun hashCode() = state.hashCode()
}
