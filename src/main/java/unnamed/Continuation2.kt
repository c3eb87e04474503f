package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The names the suspend-lambda classes use for the coroutine types.
typealias Continuation2 = Continuation<Any?>

// A launch block (`suspend CoroutineScope.() -> Unit`) in the form a class can implement.
typealias BinaryCallback = suspend (CoroutineScope) -> Unit
