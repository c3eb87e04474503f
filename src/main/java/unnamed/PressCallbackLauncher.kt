package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that hands the position of [change] to [onPress] within [pressScope]. */
fun pressCallbackLauncher(
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    pressScope: PressGestureScope,
    change: PointerInputChange
): suspend CoroutineScope.() -> Unit = {
    onPress(pressScope, change.position)
}
