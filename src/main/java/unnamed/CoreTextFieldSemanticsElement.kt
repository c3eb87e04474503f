/*
 * Describes the semantics of a text field as a modifier element. `create` builds a
 * `CoreTextFieldSemanticsNode` from the nine inputs. `update` copies them onto an existing node
 * and decides whether to invalidate its semantics and rebind the manager callback. `equals` and
 * `hashCode` cover the same inputs, with `state` and `manager` compared by identity. `readOnly` is
 * not a field: `toString` always reports false for it and `hashCode` folds in a constant false at
 * its position.
 */
package unnamed

class CoreTextFieldSemanticsElement(
    val transformedText: TransformedTextValue,
    val value: AckEvent,
    val state: TextFieldStateHolder,
    val enabled: Boolean,
    val isPassword: Boolean,
    val offsetMapping: OffsetMappingValue,
    val manager: TextSelectionManager,
    val imeOptions: ImeSettings,
    val focusRequester: FocusRequesterHandle
) : ModifierNodeElement() {
    /**
     * At creation the manager's callback is built with argument 4, while `update` builds it with 0
     * when the manager changes. The two code paths therefore install different callbacks.
     */
    override fun create(): ModifierNode = CoreTextFieldSemanticsNode().also {
        it.transformedText = transformedText
        it.value = value
        it.state = state
        it.enabled = enabled
        it.isPassword = isPassword
        it.offsetMapping = offsetMapping
        it.manager = manager
        it.imeOptions = imeOptions
        it.focusRequester = focusRequester

        // Assign after others are set
        it.manager.callback = ManagerCallback(it, 4)
    }

    override fun update(node: ModifierNode) {
        with(node as CoreTextFieldSemanticsNode) {
            // These old values are captured before the fields are overwritten, because the checks
            // below compare them with the new element.
            val oldEnabled = enabled
            val oldIsPassword = isPassword
            val oldImeOptions = imeOptions
            val oldManager = manager

            transformedText = this@CoreTextFieldSemanticsElement.transformedText
            value = this@CoreTextFieldSemanticsElement.value
            state = this@CoreTextFieldSemanticsElement.state
            enabled = this@CoreTextFieldSemanticsElement.enabled
            isPassword = this@CoreTextFieldSemanticsElement.isPassword
            offsetMapping = this@CoreTextFieldSemanticsElement.offsetMapping
            manager = this@CoreTextFieldSemanticsElement.manager
            imeOptions = this@CoreTextFieldSemanticsElement.imeOptions
            focusRequester = this@CoreTextFieldSemanticsElement.focusRequester

            // Semantics are invalidated when enabled, IME options or the password flag change.
            // They are also invalidated whenever `TextRanges.isCollapsed` reports false for the
            // new value's text, even if no flag changed. `value` here is the node's field, which
            // was just set.
            if (oldEnabled != this@CoreTextFieldSemanticsElement.enabled ||
                oldEnabled != this@CoreTextFieldSemanticsElement.enabled ||
                oldImeOptions != this@CoreTextFieldSemanticsElement.imeOptions ||
                oldIsPassword != this@CoreTextFieldSemanticsElement.isPassword ||
                !TextRanges.isCollapsed(value.text)
            ) {
                SemanticsUtil.invalidateSemantics(this)
            }
            // The callback is rebuilt only when a different manager instance arrives. An equal but
            // distinct manager still triggers a rebuild, and the same instance keeps its callback.
            if (oldManager !== this@CoreTextFieldSemanticsElement.manager) {
                manager.callback = ManagerCallback(this, 0)
            }
        }
    }

    override fun hashCode(): Int {
        // Each field's hash is added to the running result and multiplied by 31, in declaration
        // order. `state` is followed by the constant false slot, then `enabled` and `isPassword`.
        var result = transformedText.hashCode() * 31
        result = (value.hashCode() + result) * 31
        result = ObjectUtil.hashWith(
            ObjectUtil.hashWith(
                ObjectUtil.hashWith((state.hashCode() + result) * 31, 31, false),
                31,
                enabled
            ),
            31,
            isPassword
        )
        result = (offsetMapping.hashCode() + result) * 31
        result = (manager.hashCode() + result) * 31
        result = (imeOptions.hashCode() + result) * 31
        return focusRequester.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CoreTextFieldSemanticsElement) return false

        if (transformedText != other.transformedText) return false
        if (this.value != other.value) return false
        // `state` and `manager` must be the same instances. `imeOptions` and `focusRequester` go
        // through `CollectionUtils.equals`, and the other fields use `==`.
        if (state !== other.state) return false
        if (enabled != other.enabled) return false
        if (isPassword != other.isPassword) return false
        if (offsetMapping != other.offsetMapping) return false
        if (manager !== other.manager) return false
        if (!CollectionUtils.equals(imeOptions, other.imeOptions)) return false
        if (!CollectionUtils.equals(focusRequester, other.focusRequester)) return false

        return true
    }

    override fun toString(): String {
        return "CoreTextFieldSemanticsModifier(" +
                "transformedText=$transformedText, " +
                "value=$value, " +
                "state=${state}, " +
                "readOnly=${false}, " +
                "enabled=$enabled, " +
                "isPassword=$isPassword, " +
                "offsetMapping=$offsetMapping, " +
                "manager=$manager, " +
                "imeOptions=$imeOptions, " +
                "focusRequester=$focusRequester" +
                ")"
    }
}
