/*
 * Moves a map marker smoothly toward each incoming driver location, animating both its position
 * and its heading. onLocationUpdate records when the update arrived, adds the gap since the
 * previous update to a rolling list of intervals, and then starts a ValueAnimator. The animation
 * lasts at least the default duration and otherwise twice the average interval, so the marker
 * keeps moving until about when the next update should arrive. Each new update cancels the running
 * animation and restarts from wherever the marker currently is.
 */
package app.map.animation

import android.animation.ValueAnimator
import android.os.SystemClock
import app.map.Marker2
import app.map.model.LatLng2
import com.ixbevex.corestomp.entity.StompDriverLocation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

internal class MarkerAnimator(private val markerGetter: () -> Marker2?) {
    private var animator: ValueAnimator? = null
    private var lastUpdateTime: Long = 0
    private var animationEndTime: Long = 0
    private val speedSamples = mutableListOf<Long>()

    private fun MutableList<Long>.averageDuration(): Long =
        if (isNotEmpty()) average().toLong() else 0

    private fun interpolatePosition(
        start: LatLng2,
        end: LatLng2,
        fraction: Float,
    ): LatLng2 {
        val lat = end.latitude - start.latitude
        val lng = end.longitude - start.longitude

        // Take the shorter way around the antimeridian
        val shortestLng = if (abs(lng) > 180) {
            // Crossing the antimeridian, for example: a difference of 350 becomes -10, so the
            // marker moves 10 degrees west rather than 350 degrees east.
            lng - sign(lng) * 360
        } else {
            lng
        }

        return LatLng2(
            start.latitude + lat * fraction,
            start.longitude + shortestLng * fraction,
        )
    }

    private fun interpolateRotation(
        start: Float,
        end: Float,
        fraction: Float,
    ): Float {
        // For example, start 350 and end 10 give a difference of 20, so at fraction 0.5 the result
        // is (350 + 10 + 360) % 360 = 0.
        val difference = (end - start + 360) % 360
        val rotation = if (difference > 180) difference - 360 else difference
        return (start + rotation * fraction + 360) % 360
    }

    // Keeps the last update intervals; an interval far off the average starts the samples over
    private fun recordSample(timestamp: Long, previousTimestamp: Long) {
        val duration = timestamp - previousTimestamp
        val averageDuration = speedSamples.averageDuration()

        // The first three intervals are always accepted. After that, with an average of 1000 an
        // interval of 5000 differs by 4000, which is not below min(5000, 1000) * 3 = 3000, so the
        // samples are cleared.
        val isConsistent =
            speedSamples.size < 3 ||
                    abs(duration - averageDuration) < min(duration, averageDuration) * 3

        if (isConsistent) {
            speedSamples.add(duration)
            // Only the 20 newest intervals count toward the average.
            if (speedSamples.size > 20) {
                speedSamples.removeAt(0)
            }
        } else {
            speedSamples.clear()
        }
    }

    private fun updateTimestamp(newTime: Long) {
        val previousTime = lastUpdateTime
        // lastUpdateTime is 0 until the first update, so the first call records no interval.
        if (previousTime > 0) {
            recordSample(newTime, previousTime)
        }
        lastUpdateTime = newTime
    }

    private fun calculateTargetRotation(location: StompDriverLocation): Float =
        location.headingDegrees

    private fun animateTo(location: StompDriverLocation) {
        // Without a marker nothing animates, although the timestamp has already been recorded.
        val marker = markerGetter() ?: return

        val averageDuration = speedSamples.averageDuration()
        // With no samples the average is 0 and the duration is 4000 ms. With an average of 3000 it
        // is 6000 ms.
        val durationMs = max(DEFAULT_ANIMATION_DURATION_MS, averageDuration * 2)

        val currentTime = lastUpdateTime
        // An update that arrives before the previous animation's planned end uses sine-out, so the
        // marker continues at speed instead of easing in again.
        val interpolatorMode = if (currentTime < animationEndTime) {
            SineInterpolator.Mode.SINE_OUT
        } else {
            SineInterpolator.Mode.SINE_IN_OUT
        }

        val startPosition = marker.position
        val targetPosition = LatLng2(location.latitude, location.longitude)
        val startRotation = marker.rotation
        val targetRotation = calculateTargetRotation(location)

        animationEndTime = currentTime + durationMs

        animator?.cancel()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMs
            interpolator = SineInterpolator(interpolatorMode)

            addUpdateListener { animation ->
                marker.setPosition(interpolatePosition(startPosition, targetPosition, animation.animatedFraction))
                marker.rotation = interpolateRotation(startRotation, targetRotation, animation.animatedFraction)
            }

            start()
        }
    }

    fun onLocationUpdate(newLocation: StompDriverLocation) {
        updateTimestamp(SystemClock.elapsedRealtime())
        animateTo(newLocation)
    }

    private companion object {
        const val DEFAULT_ANIMATION_DURATION_MS: Long = 4000L
    }
}
