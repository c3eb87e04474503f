package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.copy
import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Moves [state] toward [target] until no further change is reported.
 * - epsilon: smaller differences (or any difference while [v0] has loadable data) are applied at once;
 *   otherwise the value jumps by epsilon and animates the rest.
 * - step: divisor turning the remaining distance into an animation duration in ms (at most 100).
 */
suspend fun animateValueSuspend(
    scope: DeltaScope,
    target: MutableState<Float>,
    state: MutableState<AnimationState<Float, AnimationVector1D>>,
    v0: MutableState<CorrectableLoadableState>,
    epsilon: Float,
    epoch: Epoch,
    step: Float,
    engine: AnimationEngine

) {
    // At least one pass always runs; each pass clears the flag, and only a reported change starts
    // another.
    var jobRef = true
    while (jobRef) {
        jobRef = false

        val differenceBetweenTargetAndCurrent = target.value - state.value.value

        // Despite the name, this branch applies the whole difference at once: always when loadable
        // data is present, otherwise only for gaps under epsilon.
        val shouldAnimate =
            v0.value.hasLoadableData || abs(differenceBetweenTargetAndCurrent) < epsilon

        val delta = differenceBetweenTargetAndCurrent
        if (shouldAnimate) {
            epoch.applyDelta(scope, delta)
            jobRef = epoch.waitForChange(
                store = v0,
                target = target,
                clock = engine,
                state = state,
                d = 50L,
            )
        } else {
            // The value jumps by epsilon toward the target and the rest is animated. For example,
            // with delta 2.5 and epsilon 1, it jumps by 1 and animates 1.5.
            val increment = sign(delta) * epsilon
            epoch.applyDelta(scope, increment)

            // Moving the local state too makes the remaining distance and the animation start from
            // the jumped value.
            state.value = state.value.copy(value = state.value.value + increment)

            // This is a duration in ms, not a frame count. For example, a remaining 30 with step
            // 0.5 gives 60; 80 would give 160, capped at 100.
            val frames = (abs(target.value - state.value.value) / step).roundToInt().coerceAtMost(100)

            epoch.animateState(
                scope = scope,
                state = state.value,
                target = target.value,
                durationMs = frames,
                easing = AnimationDefaults.easing,
            ) {
                if (epoch.hasTargetChanged(v0, target, engine)) jobRef = true
            }

            // The animation callback may already have requested another pass.
            if (!jobRef) {
                // The wait shrinks as the animation lengthens, so 50 - frames turns negative once
                // frames exceeds 50.
                jobRef = epoch.waitForChange(
                    store = v0,
                    target = target,
                    clock = engine,
                    state = state,
                    d = 50L - frames,
                )
            }
        }
    }
}
