package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the suspend-lambda classes: [create] makes the instance that runs, [invokeSuspend] is its state machine, and
 * resuming it runs the next step until it returns a value, which goes to the continuation it was created with.
 */
abstract class SuspendLambda(val arity: Int, private val completion: Continuation2?) : Continuation2 {
    override val context: CoroutineContext
        get() = completion!!.context

    open fun create(continuation: Continuation2?): Continuation2 =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, continuation: Continuation2?): Continuation2 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.fold({ it }, { ResultUtil.failure(it) }))
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
