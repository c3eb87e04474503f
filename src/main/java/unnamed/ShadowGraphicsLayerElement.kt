/*
 * Describes a shadow graphics layer as a modifier element with a shape, a clip flag and two packed
 * colors. The elevation is fixed at 3.0 in `equals`, `hashCode` and `toString`. `create` and
 * `update` both wrap the element in a new `ShadowGraphicsLayerBlock`. `update` swaps the node's
 * block and, for attached nodes only, pushes a shadow update to the layer found by
 * `DrawUtils.requireLayer`.
 */
package unnamed

class ShadowGraphicsLayerElement(
    val shape: OutlineShape,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long,
) : ModifierNodeElement() {
    override fun create(): ModifierNode = ShadowGraphicsLayerNode(ShadowGraphicsLayerBlock(this, 14))

    override fun update(node: ModifierNode) {
        val shadowNode = node as ShadowGraphicsLayerNode
        val block = ShadowGraphicsLayerBlock(this, 14)
        shadowNode.block = block
        // A detached node only keeps the new block, and no layer lookup is made for it.
        if (shadowNode.node.isAttached) {
            val layerNode = DrawUtils.requireLayer(shadowNode, 2)
            layerNode.layer?.updateShadow(true, block)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ShadowGraphicsLayerElement) {
                // Two elements are equal when their shapes match via `CollectionUtils.equals`,
                // their clip flags match, and both colors match via `PackedValues.areEqual`.
                if (FloatUtil.dpEquals(3.0f, 3.0f) && CollectionUtils.equals(shape, other.shape) && clip == other.clip) {
                    if (PackedValues.areEqual(ambientColor, other.ambientColor) &&
                        PackedValues.areEqual(spotColor, other.spotColor)
                    ) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash folds the fixed elevation first, then shape, clip, ambient color and spot
        // color, each step using the multiplier 31.
        val elevationHash = 3.0f.hashCode() * 31
        val clipHash = ObjectUtil.hashWith((shape.hashCode() + elevationHash) * 31, 31, clip)
        val ambientHash = ResponseSerializer.hashLong(ambientColor, clipHash, 31)
        return spotColor.hashCode() + ambientHash
    }

    override fun toString(): String = buildString {
        append("ShadowGraphicsLayerElement(")
        append("elevation=")
        append(FloatUtil.toStringDp(3.0f))
        append(", shape=")
        append(this@ShadowGraphicsLayerElement.shape)
        append(", clip=")
        append(this@ShadowGraphicsLayerElement.clip)
        append(", ambientColor=")
        // The ", spotColor=" separator is passed to `appendColor` together with the ambient color,
        // so no separate append precedes the spot color.
        ObjectUtil.appendColor(this@ShadowGraphicsLayerElement.ambientColor, this, ", spotColor=")
        append(colorToString(this@ShadowGraphicsLayerElement.spotColor))
        append(')')
    }
}
