/*
 * Hands a waiting ProbeSubject to the callback once, wrapped by the expanded flag, then clears the
 * state.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ResultEmitter(
    private val sourceState: MutableState<ProbeSubject?>,
    private val expanded: Boolean,
    private val callback: RequestHolder?
) {
    suspend fun emit() {
        val subject = sourceState.value
        if (subject != null) {
            val wrapper = if (expanded) {
                ProbeWrapperAlt(subject)
            } else {
                ProbeWrapper(subject)
            }
            callback?.emit(wrapper)
            // The state is cleared even when callback is null, so a later call does nothing until
            // a new subject arrives.
            sourceState.value = null
        }
    }
}
