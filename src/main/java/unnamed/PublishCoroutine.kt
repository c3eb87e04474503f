/*
 * Starts collecting holder.flow into a StreamCollector bound to target. The variant, fixed at
 * construction, is handed to the collector and selects nothing else. create copies holder and
 * target into a new instance, keeping variants 0 and 1 and mapping any other value to 2; invoke
 * builds such an instance and runs it at once. The three branches of invokeSuspend are identical
 * apart from the variant number given to StreamCollector. On first entry the label becomes 1 and
 * collection starts with this block as the continuation, and the block reports itself suspended
 * whatever collect returns. A later resume with label 1 checks the result and ends with Unit.
 */
package unnamed

/** Collects the holder's shared flow into a [StreamCollector] built for [variant]. */
class PublishCoroutine(
    @JvmField val holder: FlowHolder,
    @JvmField val target: CollectTarget,
    completion: CoroutineContinuation?,
    @JvmField val variant: Int
) : BaseSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val variant = this.variant
        val target = this.target
        val holder = this.holder
        // Any variant other than 0 or 1 becomes 2; for example, variant 5 builds an instance with
        // variant 2, and invokeSuspend's else branch treats both alike.
        return when (variant) {
            0 -> PublishCoroutine(holder, target, completion, 0)
            1 -> PublishCoroutine(holder, target, completion, 1)
            else -> PublishCoroutine(holder, target, completion, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.instance
        val scope = p1 as LaunchScope?
        val completion = p2 as CoroutineContinuation?
        return when (variant) {
            0 -> (create(scope, completion) as PublishCoroutine).invokeSuspend(unit)
            1 -> (create(scope, completion) as PublishCoroutine).invokeSuspend(unit)
            else -> (create(scope, completion) as PublishCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val target = this.target
        val holder = this.holder
        var outcome: Any? = null
        val unit = UnitValue.instance
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        return when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfFailure(result)
                        outcome = unit
                    } else {
                        // Any other label means a resume before the start; after illegalState, the
                        // branch returns the initial null outcome.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val flow = holder.flow
                    val collector = StreamCollector(target, 0)
                    // The label is set before collect so that a resume of this continuation is
                    // routed to the label-1 branch.
                    this.label = 1
                    // Collection never completes normally, so the block stays suspended
                    SharedStream.collect(flow, collector, this)
                    outcome = suspended
                }
                outcome
            }
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfFailure(result)
                        outcome = unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val flow = holder.flow
                    // Same steps as variant 0; only the collector's variant differs.
                    val collector = StreamCollector(target, 1)
                    this.label = 1
                    SharedStream.collect(flow, collector, this)
                    outcome = suspended
                }
                outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfFailure(result)
                        outcome = unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val flow = holder.flow
                    // Same steps again, used for variant 2 and every value create maps to 2.
                    val collector = StreamCollector(target, 2)
                    this.label = 1
                    SharedStream.collect(flow, collector, this)
                    outcome = suspended
                }
                outcome
            }
        }
    }
}
