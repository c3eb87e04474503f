/*
 * Holds one of two suspend routines tied to a CoroutineWorker, chosen by variant. create copies
 * the worker into a new instance, keeping variant 0 and mapping every other value to 1, and invoke
 * builds such an instance and starts it. invokeSuspend is a small state machine: label 0 is the
 * first entry, label 1 the single resume point, and any other label raises an illegal-state
 * failure.
 */
package unnamed

import androidx.work.CoroutineWorker

/** Suspend block bound to a [CoroutineWorker]; [variant] picks which routine runs. */
class WorkerCoroutine(
    @JvmField val worker: CoroutineWorker,
    completion: CoroutineContinuation?,
    @JvmField val variant: Int
) : BaseSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val variant = this.variant
        val worker = this.worker
        // For example, variant 3 becomes 1, which invokeSuspend handles through the same else
        // branch.
        return when (variant) {
            0 -> WorkerCoroutine(worker, completion, 0)
            else -> WorkerCoroutine(worker, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.instance
        val scope = p1 as LaunchScope?
        val completion = p2 as CoroutineContinuation?
        return when (variant) {
            0 -> {
                (create(scope, completion) as WorkerCoroutine).invokeSuspend(unit)
                unit
            }
            else -> (create(scope, completion) as WorkerCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        return when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    // On resume, the checked result is returned as the routine's value.
                    if (label == 1) {
                        ResultChecks.throwIfFailure(value)
                        return value
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwIfFailure(value)
                    this.label = 1
                    Failures.illegalState("Not implemented")
                }
                value = null
                value
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        // After the failure check, the resumed value is returned unchanged as the
                        // block's result.
                        ResultChecks.throwIfFailure(value)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    // The label is set before this block is handed to worker.c as its
                    // continuation, so a suspension there resumes in the label-1 branch; a value
                    // returned without suspending becomes the result directly.
                    this.label = 1
                    value = worker.c(this)
                    val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                    if (value === suspended) {
                        value = suspended
                    }
                }
                value
            }
        }
    }
}
