/*
 * Wraps a SourceHolder for a SourceModifierNode, passing it in on create and reassigning it on
 * update.
 */
package unnamed

internal class SourceModifierElement(val source: SourceHolder) : ModifierNodeElement<SourceModifierNode>() {
    override fun create() = SourceModifierNode(source)

    override fun update(node: SourceModifierNode) {
        node.source = source
    }

    /**
     * Matches only the same holder instance.
     */
    override fun equals(other: Any?) = (other is SourceModifierElement) && source === other.source

    override fun hashCode() = source.hashCode()
}
