/*
 * Drives scrolling along a single axis for a node, turning packed two-component drag deltas and
 * fling velocities into scrolling by a ScrollBehavior. consumeScroll offers a delta to the
 * nested-scroll parent first, scrolls locally with what is left, then offers the rest back to the
 * parent and returns the total consumed. Packed Longs carry the horizontal component in the high
 * 32 bits and the vertical one in the low 32 bits, which toPackedVelocity and toAxisFloat both
 * follow. When reversed is set, values are negated before reaching the behavior and again on the
 * way back. Flings pass through dispatchPostFling, which may hand the velocity to the animator,
 * while flingAndSettle raises flinging for as long as its work runs inside state.scroll.
 */
package unnamed

import android.view.ViewTreeObserver
import java.lang.reflect.Method
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2

public class ScrollController(
    state: ScrollState,
    animator: ScrollAnimator?,
    flingTarget: FlingTarget?,
    orientation: Orientation,
    reversed: Boolean,
    nestedScrollTarget: NestedScrollTarget,
    view: ModifierNode,
    connection: FocusedOwnerProvider,
) {
    public val view: ModifierNode = view
    public val connection: FocusedOwnerProvider = connection
    public var reversed: Boolean = reversed
    public var orientation: Orientation = orientation
    public var state: ScrollState = state
    public var scrollBehavior: ScrollBehavior = ScrollDefaults.defaultBehavior
    public var nestedScrollTarget: NestedScrollTarget = nestedScrollTarget
    public var animator: ScrollAnimator? = animator
    public var flingTarget: FlingTarget? = flingTarget

    public val scrollListener: ScrollListener = ScrollListener(this, 4)
    public val scrollDispatcher: ScrollDispatcher = ScrollDispatcher(this)
    /**
     * True only while flingAndSettle is running; its finally block clears it even on cancellation.
     */
    public var flinging: Boolean = false
    public var flingPhase: Int = 1

    // Keeps the component of the dominant drag direction when it matches this controller's orientation.
    public fun pickMainAxisVelocity(packedVelocity: Long): Float {
        val crossVelocity = Float.fromBits((packedVelocity and 0xFFFFFFFFL).toInt())
        val crossAbs = abs(crossVelocity)
        val mainVelocity = Float.fromBits((packedVelocity shr 32).toInt())
        val mainAbs = abs(mainVelocity)
        // The angle is below PI/4 only when the high half outweighs the low half. With high 3 and
        // low 1, atan2(1, 3) ≈ 0.32, so a horizontal controller gets 3 and a vertical one gets 0.
        // Equal magnitudes give exactly PI/4 and take the vertical branch.
        val gestureAngle = atan2(crossAbs.toDouble(), mainAbs.toDouble()).toFloat()
        return if (gestureAngle.toDouble() < QUARTER_TURN_RADIANS) {
            if (orientation == Orientation.Horizontal) mainVelocity else 0f
        } else {
            if (orientation == Orientation.Vertical) crossVelocity else 0f
        }
    }

    /**
     * When reversed, the packed value is scaled by -1 through OffsetMath.times.
     */
    public fun negateVectorIfReversed(value: Long): Long =
        if (reversed) OffsetMath.times(-1.0f, value) else value

    public fun negateIfReversed(value: Float): Float =
        if (reversed) value * -1.0f else value

    public fun consumeScroll(source: ScrollBehavior, amount: Long, scale: Int): Long {
        val preClient = nestedScrollTarget.client?.parent()
        // With no parent client, nothing is pre-consumed and the whole amount stays available.
        val preConsumed = preClient?.preScroll(scale, amount) ?: 0L
        val remaining = OffsetMath.minus(amount, preConsumed)
        // The double negation keeps results in the caller's direction. With reversed set and 10
        // remaining, scrollBy receives -10. If it consumes all of it, the repacked -10 is negated
        // back to 10.
        val local = negateVectorIfReversed(
            toPackedVelocity(
                source.scrollBy(
                    toAxisFloat(
                        negateVectorIfReversed(
                            if (orientation == Orientation.Horizontal) {
                                OffsetMath.copy(remaining, 0.0f, 1)
                            } else {
                                OffsetMath.copy(remaining, 0.0f, 2)
                            },
                        ),
                    ),
                ),
            ),
        )
        val node = view
        if (node.attached) {
            // Lets the hosting view's scroll listeners know that the content moved.
            val viewTreeObserver: ViewTreeObserver =
                (NodeOwners.requireOwner(node) as OwnerView).viewTreeObserver
            // The reflective lookup is cached in OwnerView.scrollChangedMethod, so
            // getDeclaredMethod runs once. Any exception is swallowed, so the scroll result is
            // still returned.
            try {
                var method: Method? = OwnerView.scrollChangedMethod
                if (method == null) {
                    method = viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    method.isAccessible = true
                    OwnerView.scrollChangedMethod = method
                }
                method.invoke(viewTreeObserver)
            } catch (e: Exception) {
            }
        }
        // Only what local scrolling left over is offered to the parent's post-scroll.
        val tail = OffsetMath.minus(remaining, local)
        val postClient = nestedScrollTarget.client?.parent()
        val postConsumed = postClient?.postScroll(scale, local, tail) ?: 0L
        // The total reported back is pre-scroll plus local plus post-scroll consumption.
        return OffsetMath.plus(OffsetMath.plus(preConsumed, local), postConsumed)
    }

    public suspend fun dispatchPostFling(
        velocity: Long,
        skipFlingTarget: Boolean,
    ) {
        // With skipFlingTarget set, an existing flingTarget ends the call and no fling is run.
        if (skipFlingTarget) {
            if (flingTarget != null) return
        }
        // Drops the velocity component across the scroll axis.
        val clamped = DurationValue.copy(
            velocity,
            0.0f,
            0.0f,
            if (orientation == Orientation.Horizontal) 1 else 2,
        )
        val performFling = PerformFlingTask(this, null)
        val animator = animator
        // The animator is used only when the state can move in at least one direction; otherwise
        // the fling runs directly.
        if (animator != null && (state.canScrollForward() || state.canScrollBackward())) {
            animator.applyToFling(clamped, performFling)
        } else {
            performFling(clamped)
        }
    }

    public fun toPackedVelocity(value: Float): Long {
        // A zero value returns 0L at once, so both halves are zero.
        if (value == 0f) return 0L
        // For a horizontal controller, 2f becomes 0x4000000000000000 (raw bits in the high half).
        // For a vertical one it becomes 0x0000000040000000.
        return if (orientation == Orientation.Horizontal) {
            (value.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL)
        } else {
            (value.toRawBits().toLong() and 0xFFFFFFFFL) or (0f.toRawBits().toLong() shl 32)
        }
    }

    /**
     * Reads back the half that toPackedVelocity writes for the current orientation.
     */
    public fun toAxisFloat(packedVelocity: Long): Float =
        if (orientation == Orientation.Horizontal) {
            Float.fromBits((packedVelocity shr 32).toInt())
        } else {
            Float.fromBits((packedVelocity and 0xFFFFFFFFL).toInt())
        }

    public suspend fun flingAndSettle(initialVelocity: Long): DurationValue {
        // The box lets the coroutine update the velocity. The result wraps whatever value is left
        // in it when the scroll ends.
        val velocityBox = LongHolder()
        velocityBox.value = initialVelocity
        flinging = true
        return try {
            runOnDispatcher(
                ScrollPriority.Default,
                AnimateOffsetCoroutine(this, velocityBox, initialVelocity, null),
            )
            DurationValue(velocityBox.value)
        } finally {
            flinging = false
        }
    }

    public suspend fun runOnDispatcher(
        priority: ScrollPriority,
        block: suspend (ScrollDispatcher) -> Unit,
    ) {
        // Runs the block inside state.scroll at the given priority, so it goes through the state's
        // scroll entry point.
        state.scroll(priority, ScrollTask(this, block, null, 16))
    }

    private companion object {
        /**
         * 45 degrees, the line between horizontal-dominant and vertical-dominant gestures.
         */
        private const val QUARTER_TURN_RADIANS = PI / 4
    }
}
