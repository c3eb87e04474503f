/*
 * Runs a write-ahead-log checkpoint on the app as a two-argument suspend lambda, tagged "startup"
 * for mode 0 and "on_stop" for any other mode. `invoke` builds a fresh copy through `create` and
 * drives `invokeSuspend` directly. The first pass moves `label` to 1 and calls `checkpointWal`
 * without suspending. A later resume only rethrows a failed result.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import za.co.cydanix.CydaNixApp

// The start-up task CydaNixApp launches is mode 0.
typealias StartupTask = AppLifecycleLambda

class AppLifecycleLambda(
    val app: CydaNixApp,
    continuation: Continuation2?,
    val mode: Int
) : SuspendLambda(2, continuation), BinaryCallback {
    override fun create(value: Any?, continuation: Continuation2?): Continuation2 {
        // Mode 0 is kept and every other mode becomes 1, so a copy of an instance built with mode
        // 5 still checkpoints as "on_stop".
        return when (mode) {
            0 -> AppLifecycleLambda(app, continuation, 0)
            else -> AppLifecycleLambda(app, continuation, 1)
        }
    }

    override suspend fun invoke(p1: CoroutineScope) = suspendCoroutineUninterceptedOrReturn<Unit> { p2 ->
        val lambda = create(p1, p2 as Continuation2?)
        (lambda as AppLifecycleLambda).invokeSuspend(Unit)
    }

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtil.throwOnFailure(result)
                // `label` moves to 1 before the checkpoint, so calling `invokeSuspend` again on
                // the same instance goes to the rethrow-only branch and does not checkpoint a
                // second time.
                label = 1
                when (mode) {
                    0 -> app.checkpointWal("startup")
                    else -> app.checkpointWal("on_stop")
                }
                return Unit
            }
            1 -> {
                ResultUtil.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
