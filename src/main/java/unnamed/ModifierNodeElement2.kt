package unnamed

/**
 * A [ModifierNodeElement] that binds its node to a [NodeOwner].
 *
 * The node's owner is set on creation and re-registered with the new owner's registry on every update.
 */
internal class ModifierNodeElement2<OwnerT : NodeOwner>(val owner: OwnerT) :
    ModifierNodeElement<OwnerBoundNode<OwnerT>>() {
    /**
     * Only sets the owner here; the node joins the owner's registry in update, not on creation.
     */
    override fun create() = OwnerBoundNode<OwnerT>().also { it.owner = owner }

    override fun update(node: OwnerBoundNode<OwnerT>) {
        // remove from old registry and attach to new registry
        node.owner?.let { it.registry.detach(node) }
        owner.registry.attach(node)
        node.owner = owner
    }

    /**
     * Elements with equal owners count as equal, so a new element matters only when the owner
     * changes.
     */
    override fun equals(other: Any?) = this === other || (other is ModifierNodeElement2<*> && owner == other.owner)

    override fun hashCode() = owner.hashCode()
}
