/*
 * Runs one fling dispatch as a restartable suspend block. create and invoke build a fresh instance
 * that carries the same flag, owner and velocity, and invokeSuspend calls the owner's
 * flingDispatcher once. When asConsumed is true, the velocity goes in dispatchFling's first
 * argument with 0 in the second; otherwise the two are swapped. The label records which call was
 * made, so a resumption only checks the result and returns Unit.
 */
package unnamed

/** Dispatches [velocity] through the owner's fling dispatcher, as consumed or as available. */
class DelayCoroutine(
    @JvmField val asConsumed: Boolean,
    @JvmField val owner: FlingOwner,
    @JvmField val velocity: Long,
    completion: CoroutineContinuation?
) : BaseSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val owner = this.owner
        val velocity = this.velocity
        return DelayCoroutine(asConsumed, owner, velocity, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope?, p2 as CoroutineContinuation?) as DelayCoroutine).invokeSuspend(UnitValue.instance)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label == 0) {
            ResultChecks.throwIfFailure(result)
            val dispatcher = owner.flingDispatcher
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (!asConsumed) {
                // The label is set before the call so that, if dispatchFling suspends, the resume
                // lands in the label-1 branch.
                this.label = 1
                val outcome = dispatcher.dispatchFling(0L, this.velocity, this)
                if (outcome === suspended) {
                    return suspended
                }
            } else {
                this.label = 2
                val outcome = dispatcher.dispatchFling(this.velocity, 0L, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
        } else if (label != 1) {
            // Labels 1 and 2 both just rethrow a failed result; any other value means the block
            // was resumed without being started.
            if (label != 2) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwIfFailure(result)
        } else {
            ResultChecks.throwIfFailure(result)
        }
        return UnitValue.instance
    }
}
