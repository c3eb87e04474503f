/*
 * Runs a fling along the scroll axis of a ScrollingLogic and writes the leftover velocity back
 * into a shared VelocityRef. The axis component of available goes through negateIfReversed and is
 * handed to FlingAnimationBlock, which runs inside the fling behavior's flingContext. The value it
 * returns goes through negateIfReversed again before it is stored.
 */
package unnamed

import kotlinx.coroutines.withContext

class AnimateOffsetCoroutine(
    private val scrollable: ScrollingLogic,
    private val result: VelocityRef,
    private val available: Velocity,
) {

    suspend fun run(scope: FlingScope): Unit = kotlin.run {
        val scroller = this@AnimateOffsetCoroutine.scrollable
        val flingDecayAnimation = FlingDecay(scroller, scope)
        val flingBehavior = scroller.flingBehavior
        val resultRef = this@AnimateOffsetCoroutine.result
        // This is read before the fling, so the off-axis component stored afterwards is the one
        // that was held at the start.
        val previous = resultRef.velocity
        val initialVelocity = scroller.negateIfReversed(
            if (scroller.orientation == Orientation.Horizontal) this@AnimateOffsetCoroutine.available.x
            else this@AnimateOffsetCoroutine.available.y
        )
        val flingResult = withContext(
            flingBehavior.flingContext,
            FlingAnimationBlock(initialVelocity, flingBehavior, flingDecayAnimation, null)
        )
        val remaining = scroller.negateIfReversed(flingResult)
        // Only the axis of the scroll orientation is replaced.
        resultRef.velocity = if (scroller.orientation == Orientation.Horizontal) {
            previous.copy(x = remaining)
        } else {
            previous.copy(y = remaining)
        }
    }
}
