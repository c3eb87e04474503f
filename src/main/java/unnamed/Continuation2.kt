package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The names the suspend-lambda classes use for the coroutine types.
typealias Continuation2 = Continuation<Any?>

// A launch block (`suspend CoroutineScope.() -> Unit`) in the form a class can implement.
typealias BinaryCallback = suspend (CoroutineScope) -> Unit

// A route handler (`suspend PipelineContext<Unit, ApplicationCall>.(Unit) -> Unit`) in the form a class can implement:
// context, subject, continuation.
typealias TernaryCallback = (Any?, Any?, Any?) -> Any?
