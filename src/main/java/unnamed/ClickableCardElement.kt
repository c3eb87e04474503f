/*
 * Builds a ClickableCardNode from seven card settings and, when the element is replaced, copies
 * all seven onto the existing node. The equals check gates that update: shape and onClick compare
 * by identity, while the other five compare with equals.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ClickableCardElement(
    private val shape: CardShape,
    private val backgroundColor: CardColor?,
    private val contentColor: CardColor?,
    private val elevation: CardElevation,
    private val borderWidth: CardBorder,
    private val onClick: () -> Unit,
    private val indication: CardIndication
) : ModifierNodeElement<ClickableCardNode>() {

    override fun create() = ClickableCardNode(
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        borderWidth = borderWidth,
        onClick = onClick,
        indication = indication
    )

    /**
     * Every field is overwritten on each update, changed or not, and nothing here asks the node to
     * redraw.
     */
    override fun update(node: ClickableCardNode) {
        node.shape = shape
        node.backgroundColor = backgroundColor
        node.contentColor = contentColor
        node.elevation = elevation
        node.borderWidth = borderWidth
        node.onClick = onClick
        node.indication = indication
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ClickableCardElement) return false
        // Identity checks on shape and onClick mean a new lambda or shape instance counts as a
        // change, even with the same behaviour.
        return shape === other.shape &&
                backgroundColor == other.backgroundColor &&
                contentColor == other.contentColor &&
                elevation == other.elevation &&
                borderWidth == other.borderWidth &&
                onClick === other.onClick &&
                indication == other.indication
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        // A null color adds 0 to the hash, so it matches equals treating two nulls as equal.
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (contentColor?.hashCode() ?: 0)
        // 961 is 31 squared, so elevation is weighted as if one extra multiply step came before
        // it.
        result = 961 * result + elevation.hashCode()
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + indication.hashCode()
        return result
    }
}
