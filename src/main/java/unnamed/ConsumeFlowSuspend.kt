/*
 * Coroutine block with two modes chosen by the constructor used. Id 0 animates the holder's
 * animated value toward displayName with the given spec, and id 1 posts frame steps for a ticker
 * until its scope stops being active. The two modes share fields, so extra holds a MotionSpec in
 * mode 0 and a FrameTicker in mode 1.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ConsumeFlowSuspend : suspend (CoroutineScope) -> Unit {
    val id: Int
    val extra: Any
    var scope: Any? = null
    var displayName: Float = 0f

    constructor(holder: AnimationHolder, displayName: Float, spec: MotionSpec) {
        this.id = 0
        this.scope = holder
        this.displayName = displayName
        this.extra = spec
    }

    /**
     * In this mode scope and displayName keep their defaults, because only extra and the calling
     * scope are read.
     */
    constructor(ticker: FrameTicker) {
        this.id = 1
        this.extra = ticker
    }

    override suspend fun invoke(p1: CoroutineScope) {
        when (this.id) {
            0 -> {
                AnimatedValue.animateTo(
                    (this.scope as AnimationHolder).animated as AnimatedValue,
                    this.displayName,
                    this.extra as MotionSpec
                )
            }
            else -> {
                // The scale is read once from the scope; a frame step is then posted for as long as the scope is active.
                val scale = FrameClocks.durationScale(p1.coroutineContext)
                // The clock is looked up again from the current coroutine context on each pass,
                // while scale stays the value captured before the loop.
                while (p1.isActive) {
                    FrameClocks.clock(coroutineContext).withFrame(FrameStep(this.extra as FrameTicker, scale))
                }
            }
        }
    }
}
