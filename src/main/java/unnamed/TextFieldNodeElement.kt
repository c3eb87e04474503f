/*
 * Creates a `TextFieldNode` from options and an optional state holder. `update` pushes state and
 * options with fixed settings: read-only on, single-line off, and no keyboard type, colors or
 * parent scope. If the node was disabled beforehand, `update` stops its session and restarts input
 * hidden and then shown. `equals` compares `state` with `==` and `options` by identity.
 */
package unnamed

private class TextFieldNodeElement(
    val options: ColorsKt,
    val state: RequestHolder?,
) : ModifierNodeElement() {
    override fun create() = TextFieldNode(options, state)
    override fun update(node: ModifierNode) {
        with(node as TextFieldNode) {
            // Read before `updateNode`, so the restart decision reflects the node's state before
            // this update.
            val wasDisabled = !enabled

            updateNode(
                state = this@TextFieldNodeElement.state,
                keyboardType = null,
                singleLine = false,
                readOnly = true,
                parentScope = null,
                colors = null,
                options = this@TextFieldNodeElement.options
            )

            if (wasDisabled) {
                session?.stop()
                restartInput(show = false)
                restartInput(show = true)
            }
        }
    }

    override fun hashCode(): Int {
        // State hash (0 when null) times 961 (31^2), then the constant false and true flags are
        // folded with 31 and 29791 (31^3). Options are then scaled by 923521 (31^4), and true's
        // hash is added last.
        val flagsHash = ObjectUtil.hashWith(
            ObjectUtil.hashWith((state?.hashCode() ?: 0) * 961, 31, false),
            29791,
            true
        )
        val optionsHash = (options.hashCode() + flagsHash) * 923521
        return true.hashCode() + optionsHash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldNodeElement) return false
        return state == other.state &&
                options === other.options
    }
}
