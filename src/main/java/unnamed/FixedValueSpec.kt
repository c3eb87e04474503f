/*
 * Modifier element whose create and update both give a FixedValueNode this spec's callback and
 * reset its packed value to one constant; specs are equal only when they hold the same callback
 * instance.
 */
package unnamed

internal class FixedValueSpec(val value: Callback) :
    ModifierNodeElement<FixedValueNode>() {
    override fun create(): FixedValueNode = FixedValueNode().apply {
        callback = value
        // Both packed 32-bit halves are Int.MIN_VALUE.
        packed = -9223372034707292160L
    }

    override fun update(node: FixedValueNode) {
        node.callback = value
        node.packed = -9223372034707292160L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedValueSpec) return false
        return value === other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
