/*
 * Holds four padding values, checked in the constructor to be non-negative or NaN, and turns them
 * into a PaddingNode. create builds a fresh node and update rewrites an existing node with the
 * same fields, so both paths leave a node in the same state. equals and hashCode compare only the
 * four values, so two elements with equal padding count as the same element.
 */
package unnamed

private class PaddingElement(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float,
) : ModifierNodeElement<PaddingNode>() {
    /**
     * A negative value fails here, before any node is made; NaN passes each check.
     */
    init {
        requirePrecondition(start >= 0 || start.isNaN()) { "Padding must be non-negative" }
        requirePrecondition(top >= 0 || top.isNaN()) { "Padding must be non-negative" }
        requirePrecondition(end >= 0 || end.isNaN()) { "Padding must be non-negative" }
        requirePrecondition(bottom >= 0 || bottom.isNaN()) { "Padding must be non-negative" }
    }

    override fun create(): PaddingNode {
        val node = PaddingNode()
        node.start = start
        node.top = top
        node.end = end
        node.bottom = bottom
        // Always true here, so it is left out of equals and added to the hash only as a constant.
        node.rtlAware = true
        return node
    }

    /**
     * Reuses the given node in place, so every field create sets must also be set here.
     */
    override fun update(node: PaddingNode) {
        node.start = start
        node.top = top
        node.end = end
        node.bottom = bottom
        node.rtlAware = true
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingElement ?: return false
        return start == otherModifier.start &&
                top == otherModifier.top &&
                end == otherModifier.end &&
                bottom == otherModifier.bottom
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }
}
