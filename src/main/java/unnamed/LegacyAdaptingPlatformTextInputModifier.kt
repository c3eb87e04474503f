/*
 * Modifier element that creates and updates a LegacyAdaptingPlatformTextInputModifierNode from a
 * TextInputServiceAdapter, a LegacyTextFieldState and a TextFieldSelectionManager. equals compares
 * the adapter with equals but the state and the selection manager by identity. update moves an
 * attached node off its old adapter and onto the new one.
 */
package unnamed

class LegacyAdaptingPlatformTextInputModifier(
    val serviceAdapter: TextInputServiceAdapter,
    val legacyTextFieldState: LegacyTextFieldState,
    val textFieldSelectionManager: TextFieldSelectionManager
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        return LegacyAdaptingPlatformTextInputModifierNode(this@LegacyAdaptingPlatformTextInputModifier.serviceAdapter, legacyTextFieldState, this@LegacyAdaptingPlatformTextInputModifier.textFieldSelectionManager)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is LegacyAdaptingPlatformTextInputModifier)) return false
        if (serviceAdapter != other.serviceAdapter) return false
        if (this@LegacyAdaptingPlatformTextInputModifier.legacyTextFieldState !== other.legacyTextFieldState) return false
        if (this@LegacyAdaptingPlatformTextInputModifier.textFieldSelectionManager !== other.textFieldSelectionManager) return false
        return true
    }

    override fun hashCode(): Int {
        val result = this@LegacyAdaptingPlatformTextInputModifier.serviceAdapter.hashCode()
        return (31 * (31 * result + this@LegacyAdaptingPlatformTextInputModifier.legacyTextFieldState.hashCode())) + this@LegacyAdaptingPlatformTextInputModifier.textFieldSelectionManager.hashCode()
    }

    override fun toString(): String =
        "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + serviceAdapter + ", legacyTextFieldState=" + legacyTextFieldState +
            ", textFieldSelectionManager=" + textFieldSelectionManager + ")"

    override fun update(node: ModifierNode) {
        val inputNode = node as LegacyAdaptingPlatformTextInputModifierNode
        // An attached node is first stopped and unregistered on the adapter it still holds, so
        // that adapter keeps no reference to it after the swap.
        if (inputNode.isAttached) {
            inputNode.serviceAdapter.stopInput()
            inputNode.serviceAdapter.unregisterModifier(inputNode)
        }
        val adapter = serviceAdapter
        inputNode.serviceAdapter = adapter
        if (inputNode.isAttached) {
            // An adapter holds one node at a time; if another node is already registered, this
            // throws instead of overwriting it.
            if (adapter.textInputModifierNode != null) {
                Preconditions.throwIllegalState("Expected textInputModifierNode to be null")
            }
            adapter.textInputModifierNode = inputNode
        }
        // These two fields are assigned whether or not the node is attached.
        inputNode.legacyTextFieldState = legacyTextFieldState
        inputNode.textFieldSelectionManager = textFieldSelectionManager
    }
}
