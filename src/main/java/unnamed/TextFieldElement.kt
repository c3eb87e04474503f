/*
 * Modifier element that builds and updates a TriStateToggleableNode from a ToggleableState, an
 * interaction source, an indication factory, an enabled flag, a role and onClick. The node always
 * gets false and null as its third and fifth arguments, so equals leaves them out and hashCode
 * folds in only the constant false.
 */
package unnamed

/**
 * Modifier element for a tri-state toggleable node.
 */
class TextFieldElement(
    val state: ToggleableState,
    val interactionSource: RequestHolder?,
    val indicationNodeFactory: IndicationNodeFactory?,
    val enabled: Boolean,
    val role: Role,
    val onClick: Factory
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        val node = TriStateToggleableNode(interactionSource, indicationNodeFactory, false, enabled, null, role, onClick)
        node.state = state
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This checks the exact class, so an instance of a subclass is never equal.
        if (other == null || other.javaClass != TextFieldElement::class.java) return false
        other as TextFieldElement
        return state === other.state &&
            interactionSource == other.interactionSource &&
            indicationNodeFactory == other.indicationNodeFactory &&
            enabled == other.enabled &&
            role == other.role &&
            onClick === other.onClick
    }

    override fun hashCode(): Int {
        var result = state.hashCode() * 31
        result = (result + (interactionSource?.hashCode() ?: 0)) * 31
        result = (result + (indicationNodeFactory?.hashCode() ?: 0)) * 31
        // The node is always created without local indication.
        result = (result + false.hashCode()) * 31
        result = (result + enabled.hashCode()) * 31
        result = (role.value.hashCode() + result) * 31
        return onClick.hashCode() + result
    }

    override fun update(node: ModifierNode) {
        val toggleNode = node as TriStateToggleableNode
        // The node is invalidated only when the state object differs by identity; the other
        // properties are passed to updateNode on every call.
        if (toggleNode.state !== state) {
            toggleNode.state = state
            DbUtil.invalidateNode(toggleNode)
        }
        toggleNode.updateNode(interactionSource, indicationNodeFactory, false, enabled, null, role, onClick)
    }
}
