/*
 * Maps a float through a handler found in the owner's coroutine context. `create` stores the float
 * in `value`. `invokeSuspend` packs (0, value) into a `PackedOffset`, passes it to the
 * `BinaryCallback` under `SuspendHandler.Key`, and returns the low 32 bits of the handler's
 * `PackedOffset` result as a float. `TextOffsetCache.accumulate` drives it and sums the results.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FloatSuspendLambda(val owner: TickerOwner, continuation: Continuation2?) :
    SuspendLambda(2, continuation), BinaryCallback {

    var label = 0
    /**
     * Holds the float given to `create`. The instance used only as a factory keeps 0.
     */
    var value = 0.0f

    override fun create(value: Any?, continuation: Continuation2?): Continuation2 {
        val lambda = FloatSuspendLambda(owner, continuation)
        lambda.value = (value as Number).toFloat()
        return lambda
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val f = (value as Number).toFloat()
        return (create(f, continuation as Continuation2?) as FloatSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtil.throwOnFailure(result)
        } else {
            ResultUtil.throwOnFailure(result)
            val handler = owner.state.scope.coroutineContext[SuspendHandler.Key] as BinaryCallback?
                ?: throw IllegalStateException("Required value was null.")
            val syncKey = owner.state.scope.getValue(SemanticsKeys.SyncKey)

            // Packs (0, value) into one long with the first component in the high 32 bits
            val packed = (0.0f.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
            val offset = PackedOffset(packed)

            // `label` is set before the handler call, so a resume lands in the label-1 branch and
            // then unpacks the resumed value below.
            label = 1
            outcome = handler.invoke(offset, this)
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }

        // The low 32 bits hold the second component
        return Float.fromBits(((outcome as PackedOffset).packedValue and 0xffffffffL).toInt())
    }
}
