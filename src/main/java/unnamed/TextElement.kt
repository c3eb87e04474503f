/*
 * Element that holds text and its display settings and keeps a TextNode in step with them. create
 * copies every property onto a new node. update stores the changed values, marks whether the text,
 * other settings or draw style changed, refreshes the node's text info, then invalidates the node.
 * equals and hashCode both cover all seven properties.
 */
package unnamed

class TextElement(
    val text: String,
    val layout: TextAppearance,
    val foreground: FontResolver,
    val maxLines: Int,
    val softWrap: Boolean,
    val minLines: Int,
    val overflow: Int
) : NodeElement() {

    override fun create(): ElementNode {
        val node = TextNode()
        node.text = text
        node.layout = layout
        node.foreground = foreground
        node.maxLines = maxLines
        node.softWrap = softWrap
        node.minLines = minLines
        node.overflow = overflow
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextElement) return false

        return text == other.text &&
            layout == other.layout &&
            foreground == other.foreground &&
            maxLines == other.maxLines &&
            softWrap == other.softWrap &&
            minLines == other.minLines &&
            overflow == other.overflow
    }

    override fun update(node: ElementNode) {
        node as TextNode
        var needsRemeasure = false
        var needsRedraw = false

        // This is captured before node.layout is replaced below, so the draw-style check compares
        // against the previous appearance.
        val oldLayout = node.layout

        // Only a different instance can change how the text is drawn.
        if (layout !== oldLayout) {
            needsRemeasure = !layout.drawStyle.sameDrawAs(oldLayout.drawStyle)
        }

        if (node.text != text) {
            node.text = text
            // Any substitution built from the old text is dropped along with it.
            node.substitution = null
            needsRedraw = true
        }

        // This compares the stored appearance with the new one before overwriting it, so a layout
        // difference counts like a changed setting.
        var needsInvalidation = !node.layout.hasSameLayoutAs(layout)
        node.layout = layout

        if (node.overflow != overflow) {
            node.overflow = overflow
            needsInvalidation = true
        }

        if (node.minLines != minLines) {
            node.minLines = minLines
            needsInvalidation = true
        }

        if (node.softWrap != softWrap) {
            node.softWrap = softWrap
            needsInvalidation = true
        }

        if (node.foreground != foreground) {
            node.foreground = foreground
            needsInvalidation = true
        }

        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            needsInvalidation = true
        }

        if (needsRedraw || needsInvalidation) {
            val info = node.getTextInfo()
            info.text = node.text
            info.layout = node.layout
            info.foreground = node.foreground
            info.maxLines = node.maxLines
            info.softWrap = node.softWrap
            info.minLines = node.minLines
            info.overflow = node.overflow
            // The existing flags are shifted left by two and bit 1 is set. For example, flags 1
            // becomes 4 or 2 = 6.
            info.flags = info.flags shl 2 or 2L
            info.invalidateAll()
        }

        // The invalidation calls run only while the node is valid, but the changed values above
        // are stored either way.
        if (node.isValid) {
            // A draw-style change alone refreshes cached drawing only when a layout result already
            // exists, while changed text always does.
            if (needsRedraw || (needsRemeasure && node.layoutResult != null)) {
                DrawCache.getAllCategories(node)
            }

            if (needsRedraw || needsInvalidation) {
                StringEncoder.process(node)
                ElementInvalidator.process(node)
            }

            if (needsRemeasure) {
                ElementInvalidator.process(node)
            }
        }
    }

    override fun hashCode(): Int {
        // The running value is multiplied by 31 before each field is added, so field order
        // matters. For example, maxLines 1 with minLines 2 hashes differently from maxLines 2 with
        // minLines 1.
        var result = text.hashCode()
        result = 31 * result + layout.hashCode()
        result = 31 * result + foreground.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + minLines
        result = 31 * result + overflow
        return 31 * result
    }
}
