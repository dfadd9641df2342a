/*
 * Runs a fling as two animation phases under dragMutex: first a projected approach that either
 * springs or snaps, then a snap to the offset chosen by decayProvider. Progress goes out through
 * the onDrag callback as the distance still to travel. Each animation step reduces that distance,
 * and it is set to zero once both phases finish. c returns the m() value of the final state as a
 * Float when the result's offset is nonzero, and 0 otherwise.
 */
package app.gesture2

import androidx.compose.foundation.gestures.d_2
import j0.B_2
import j0.i_2
import j0.k_2
import j0.l_2
import j0.z_2
import kotlin.math.absoluteValue
import kotlin.math.sign
import kotlinx.coroutines.withContext
import o0.C_2
import o0.v_2

class AnchoredDragState(
    private val decayProvider: DecayProvider,
    private val springSpec: z_2,
    private val snapAnimationSpec: i_2
) : C_2 {
    private val dragMutex = d_2.e()

    override suspend fun c(
        priority: v_2,
        velocity: Float,
        performFling: (Float) -> Unit
    ): Float {
        val result = dragToTarget(
            priority = priority,
            velocity = velocity,
            onDrag = performFling
        )
        return if (result.offset != 0f) {
            (result.state.m() as Number).toFloat()
        } else 0f
    }

    private suspend fun dragToTarget(
        priority: v_2,
        velocity: Float,
        onDrag: (Float) -> Unit
    ): DragResult {
        // The whole sequence runs inside withContext with dragMutex added to the context. The
        // lambda's last expression, the snapTo result, becomes the returned DragResult.
        val result = withContext(dragMutex) {

            val initialOffset = B_2.a(springSpec, 0f, velocity)

            val targetItemOffset = decayProvider.calculateApproachOffset(velocity, initialOffset)
            // error throws IllegalStateException, which ends the fling before any onDrag call is
            // made.
            if (targetItemOffset.isNaN()) error(
                "calculateApproachOffset returned NaN. Please use a valid value."
            )
            // The direction comes from velocity, not from the provider. A result of -120 gives 120
            // with velocity 800, gives -120 with velocity -800, and gives 0 with velocity 0.
            val projectedOffset = targetItemOffset.absoluteValue * sign(velocity)
            var animationOffsetProgress = projectedOffset

            // apply projection
            onDrag(projectedOffset)

            // Each animation delta is subtracted from the remaining distance, so starting at 120,
            // a delta of 30 reports 90.
            val decayState = animateDecay(priority, projectedOffset, velocity) {
                animationOffsetProgress -= it
                onDrag(animationOffsetProgress)
            }

            val offset = decayProvider.calculateSnapOffset((decayState.m() as Number).toFloat())
            if (offset.isNaN()) {
                error("calculateSnapOffset returned NaN. Please use a valid value.")
            }

            // The remaining distance restarts at the snap offset, so the snap phase counts down
            // from there.
            animationOffsetProgress = offset

            // same state with its value reset to zero
            val state = l_2.g(decayState, 0f)

            snapTo(priority, offset, offset, state, snapAnimationSpec) {
                animationOffsetProgress -= it
                onDrag(animationOffsetProgress)
            }
        }
        // This runs only after the context block completes, so a finished fling ends by reporting
        // a remaining distance of 0.
        onDrag(0f)
        return result
    }

    /**
     * Compares the magnitude returned for springSpec and velocity with the distance. A reach of
     * 300 against a distance of 200 is within reach, 150 against 200 is not, and equal magnitudes
     * count as within reach.
     */
    private fun isSnapWithinReach(distance: Float, velocity: Float): Boolean {
        val finalOffset = B_2.a(springSpec, 0f, velocity)
        return finalOffset.absoluteValue >= distance.absoluteValue
    }

    private suspend fun animateSnapping(
        priority: v_2,
        offset: Float,
        velocity: Float,
        performDrag: (Float) -> Unit
    ): DragResult {
        val distance = offset

        // Within reach, the spring spec carries the motion; otherwise snapAnimationSpec is used.
        val animationSpec =
            if (isSnapWithinReach(distance, velocity)) {
                SpringAnimationSpec(springSpec)
            } else {
                SnapAnimationSpec(snapAnimationSpec)
            }

        return animateWithSpec(priority, distance, velocity, animationSpec, performDrag)
    }

    private suspend fun animateDecay(
        priority: v_2,
        initialValue: Float,
        velocity: Float,
        performFling: (Float) -> Unit
    ): k_2 {
        // A zero starting offset or a zero velocity skips animateSnapping and returns l_2.c of the
        // inputs directly.
        if (initialValue.absoluteValue == 0f || velocity.absoluteValue == 0f) {
            return l_2.c(initialValue, velocity)
        }

        val result =
            animateSnapping(priority, initialValue, velocity, performFling)

        return result.endState
    }

    /**
     * dragMutex is left out of the comparison, so two instances built from equal specs and an
     * equal provider compare equal. hashCode combines the same three fields with a 31 multiplier,
     * which keeps it consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AnchoredDragState) return false

        return other.snapAnimationSpec == snapAnimationSpec &&
            other.springSpec == springSpec &&
            other.decayProvider == decayProvider
    }

    override fun hashCode(): Int {
        var result = snapAnimationSpec.hashCode()
        result = 31 * result + springSpec.hashCode()
        result = 31 * result + decayProvider.hashCode()
        return result
    }
}
