package unnamed

import kotlin.coroutines.Continuation

/** Attaches [callback] to a [CallbackNode]; elements are equal only when they hold the same callback instance. */
private class CallbackModifierElement(
    private val callback: Function3<PointerInputScope, Offset, Continuation<Unit>, Any?>
) : ModifierNodeElement<CallbackNode>() {
    override fun create(): CallbackNode = CallbackNode().also { it.callback = callback }

    /**
     * Compared by identity, so a new lambda instance with the same code counts as a change and
     * triggers update.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CallbackModifierElement &&
                callback === other.callback

    override fun update(node: CallbackNode) { node.callback = callback }

    override fun hashCode(): Int = callback.hashCode()
}
