/*
 * Waits on a density continuation as a two-argument restricted suspend lambda. `invoke` casts its
 * first argument to `DensityContinuation`, and `create` stores it as `receiver` in a fresh copy
 * that shares the captured scope, ticker and callbacks. `invokeSuspend` passes them all to
 * `DensityContinuationKt.awaitState`, with the instance itself as the continuation. `label` goes 0
 * to 1 before that call, and a resume at 1 only rethrows a failure.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class CoroutineInvoker(
    val scope: CoroutineScope,
    val ticker: Ticker,
    val input: Callback,
    val callback: Callback,
    val contentProvider: TernaryCallback,
    val header: Callback,
    continuation: Continuation2?
) : RestrictedLambda(2, continuation), BinaryCallback {
    /**
     * Set only by `create`. Running `invokeSuspend` at label 0 on an instance where it is null
     * fails the cast below.
     */
    var receiver: Any? = null
    var label: Int = 0
    override fun create(value: Any?, continuation: Continuation2?): Continuation2 {
        val invoker = CoroutineInvoker(
            scope, ticker, input, callback, contentProvider, header, continuation
        )
        invoker.receiver = value
        return invoker
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A first argument of any other type throws `ClassCastException` before a copy is made.
        val density = p1 as DensityContinuation
        val continuation = p2 as Continuation2?
        val invoker = create(density, continuation) as CoroutineInvoker
        return invoker.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtil.throwOnFailure(result)
                label = 1
                val density = receiver as DensityContinuation
                val outcome = DensityContinuationKt.awaitState(
                    density,
                    scope,
                    ticker,
                    input,
                    callback,
                    contentProvider,
                    header,
                    this
                )
                // A suspended wait is propagated. Otherwise the lambda finishes with Unit in the
                // same call.
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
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
