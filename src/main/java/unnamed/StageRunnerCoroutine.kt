/*
 * Runs one of three input routines on target, each feeding events into the GestureState passed in,
 * through the blocks and callbacks it builds. create and invoke make a fresh instance with the
 * same target, state and variant and start it; any variant other than 0 or 1 becomes 2. Variant 0
 * runs a ScopedGestureBlock inside coroutineScoped, and variant 1 passes a GestureBlock to
 * runGestureLoop. Variant 2 assembles start, event, end and state callbacks into a
 * DragGestureBlock for runGestureLoop. Each branch sets the label to 1 before its single
 * suspending call and returns the suspension marker if that call suspends; otherwise, or on
 * resume, it ends with Unit.
 */
package unnamed

/**
 * Suspend block that runs one of three gesture routines on [target], feeding events into [state].
 * [variant] picks the routine.
 */
class StageRunnerCoroutine(
    @JvmField val target: InputScope,
    @JvmField val state: GestureState,
    completion: CoroutineContinuation?,
    @JvmField val variant: Int
) : BaseSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return when (variant) {
            0 -> {
                val state = this.state
                StageRunnerCoroutine(target, state, completion, 0)
            }
            1 -> {
                val state = this.state
                StageRunnerCoroutine(target, state, completion, 1)
            }
            else -> {
                val state = this.state
                StageRunnerCoroutine(target, state, completion, 2)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.instance
        val scope = p1 as LaunchScope?
        val completion = p2 as CoroutineContinuation?
        return when (variant) {
            0 -> (create(scope, completion) as StageRunnerCoroutine).invokeSuspend(unit)
            1 -> (create(scope, completion) as StageRunnerCoroutine).invokeSuspend(unit)
            else -> (create(scope, completion) as StageRunnerCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val state = this.state
        val target = this.target
        // outcome starts as the suspension marker so that each branch can compare its call result
        // against it; it is replaced with Unit on completion.
        var outcome: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.instance
        return when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    // Label 1 is the only valid resume point; any other value means the block was
                    // resumed without being started.
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    this.label = 1
                    val scoped = ScopeUtils.coroutineScoped(ScopedGestureBlock(target, state, null), this)
                    // The inner if maps any non-marker result to Unit, so the test reduces to
                    // scoped === marker: a routine that returns a value completes with Unit, while
                    // the marker is passed up.
                    if ((if (scoped !== outcome) unit else scoped) === outcome) {
                        return outcome
                    }
                }
                outcome = unit
                outcome
            }
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    this.label = 1
                    // Same suspend-or-Unit handling as variant 0, with the routine run through
                    // runGestureLoop instead of coroutineScoped.
                    val gestures = SharedUtils.runGestureLoop(target, GestureBlock(state, null, 1), this)
                    if ((if (gestures !== outcome) unit else gestures) === outcome) {
                        return outcome
                    }
                }
                outcome = unit
                outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    this.label = 1
                    // Every handler below is built on the same state object, so all events from
                    // the drag loop update that one GestureState.
                    val startHandler = StartCallback(state, 0)
                    val eventHandler = StateEventCallback(state, 0)
                    val endHandler = StateEventCallback(state, 1)
                    val stateCallback = StateCallback(state, 7)
                    val threshold = GestureDefaults.threshold
                    val startWrapper = CallbackWrapper(startHandler, 2)
                    val eventAdapter = CallbackAdapter(eventHandler, 7)
                    val defaultCallback = SimpleCallback(26)
                    // The callbacks are passed positionally, so their order must match
                    // DragGestureBlock's constructor; the end handler goes in unwrapped, while the
                    // start and event handlers are wrapped first.
                    var gestures = SharedUtils.runGestureLoop(
                        target,
                        DragGestureBlock(defaultCallback, startWrapper, stateCallback, endHandler, eventAdapter, null),
                        this
                    )
                    if (gestures !== outcome) {
                        gestures = unit
                    }
                    if (gestures !== outcome) {
                        gestures = unit
                    }
                    if ((if (gestures !== outcome) unit else gestures) === outcome) {
                        return outcome
                    }
                }
                outcome = unit
                outcome
            }
        }
    }
}
