package unnamed

/** Element that always hands out the node kept by its holder; equal only to itself. */
class ModifierElementWrapper(private val node: NodeHolder) : ModifierNodeElement<HeldNode>() {
    override fun create() = node.instance
    override fun update(node: HeldNode) {}
    override fun hashCode() = node.instance.hashCode()
    /**
     * Identity equality: two wrappers over the same holder still count as different elements.
     */
    override fun equals(other: Any?) = other === this}
