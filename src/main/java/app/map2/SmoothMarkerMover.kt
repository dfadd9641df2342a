/*
 * Animates a map marker to each new position and heading, timing each move by how often moves
 * arrive. moveTo records the call time as a sample and derives a duration from the average gap
 * between recent calls. It then starts a ValueAnimator whose listener sets the position through
 * LatLngInterpolator and the rotation through interpolateRotation. A new call cancels the running
 * animation and starts from wherever the marker is now, so a steady stream of updates gives
 * continuous motion.
 */
package app.map2

import android.animation.ValueAnimator
import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import app.map.model.LatLng2
import app.map.Marker2
import kotlin.math.ceil
import kotlin.math.max

class SmoothMarkerMover {
    companion object {
        private fun updateAnimation(
            interpolator: LatLngInterpolator,
            start: LatLng2,
            end: LatLng2,
            marker: Marker2,
            thisFeature: SmoothMarkerMover,
            initialRotation: Float,
            targetRotation: Float,
            valueAnimator: ValueAnimator,
        ) {
            // The fraction already carries the easing chosen in animateTo, so position and
            // rotation follow the same curve.
            val v = valueAnimator.animatedFraction
            marker.setPosition(
                latLng = interpolator.interpolate(v, start, end),
            )
            marker.setRotation(
                rotation = thisFeature.interpolateRotation(
                    fraction = v,
                    a = initialRotation,
                    b = targetRotation,
                ),
            )
        }
    }

    var marker: Marker2? = null
    /**
     * Time of the previous call in milliseconds; null until the first sample.
     */
    private var lastUpdateTime: Double? = null
    private var animationEndTime: Double = 0.0
    /**
     * Gaps between recent calls in milliseconds, capped at the newest 20.
     */
    private var speedSamples: MutableList<Double> = mutableListOf()
    private var animator: ValueAnimator = ValueAnimator()

    private val averageInterval: Double
        get() {
            // With no samples the average is 0, so animateTo falls back to its 2000 ms floor.
            if (speedSamples.isEmpty()) {
                return 0.0
            }
            val sum: Double = speedSamples.sum()
            return sum / speedSamples.size
        }

    private fun addSpeedSample(timeMs: Double) {
        val lastUpdateTimeL = lastUpdateTime
        // The first call only records its time, since a gap needs two calls.
        if (lastUpdateTimeL == null) {
            lastUpdateTime = timeMs
            return
        }
        val interval: Double = timeMs - lastUpdateTimeL
        // A clock that stands still or goes back drops all samples.
        if (interval <= 0) {
            speedSamples.clear()
            lastUpdateTime = timeMs
            return
        }
        val predictedInterval: Double = averageInterval
        val ratio: Double = predictedInterval / interval
        // an interval far off the average starts a new series of samples
        if (speedSamples.size > 3) {
            if (ratio > 3.0 || ratio < 0.3) {
                speedSamples.clear()
                lastUpdateTime = timeMs
                return
            }
        }
        speedSamples.add(interval)
        lastUpdateTime = timeMs
        speedSamples = speedSamples.takeLast(20).toMutableList()
    }

    // rotates along the shorter way around the circle
    private fun interpolateRotation(fraction: Float, a: Float, b: Float): Float {
        // Example: a=350 and b=10 give normalized 20, so it turns +20 degrees, and at fraction 0.5
        // the result is (350+10+360)%360 = 0. With a=10 and b=350, normalized is 340, above 180,
        // so it turns -20 instead.
        val normalized = (b - a + 360.0f) % 360.0f
        val direction = run {
            val sign = if (normalized > 180.0f) -1.0f else 1.0f
            sign > 0.0f
        }
        val shortest = if (direction) {
            normalized
        } else {
            normalized - 360.0f
        }
        return (a + fraction * shortest + 360.0f) % 360.0f
    }

    private fun animateTo(destination: LatLng2, destinationRotation: Float) {
        val marker = marker
        val now = System.currentTimeMillis()
        val timeMS = now.toDouble()
        // Sampled before the null check so the timing history builds even while no marker is set.
        addSpeedSample(timeMS)
        if (marker == null) {
            return
        }
        // Twice the average gap, with a 2000 ms floor: an average of 1500 gives 4000 ms, and an
        // average of 3000 gives 6000 ms.
        val durationMs = ceil(
            2 * max(2000.0, averageInterval)
        ).toLong()
        // True when the previous animation would still be running; the move then uses SINE_OUT
        // instead of SINE_IN_OUT.
        val wasLastAnimation = timeMS < animationEndTime
        // Captured before the old animator is cancelled, so the new move starts where the marker
        // is in mid-flight.
        val startPosition = marker.getPosition()
        val endPosition = LatLng2(
            latitude = destination.latitude,
            longitude = destination.longitude,
        )
        val initialRotation = marker.getRotation()
        val latLngInterpolator = LatLngInterpolator()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMs
            interpolator = if (wasLastAnimation) {
                EasingInterpolator(
                    interpolator = Ease.SINE_OUT,
                )
            } else {
                EasingInterpolator(
                    interpolator = Ease.SINE_IN_OUT,
                )
            }
        }
        valueAnimator.addUpdateListener {
            updateAnimation(
                interpolator = latLngInterpolator,
                start = startPosition,
                end = endPosition,
                marker = marker,
                thisFeature = this,
                initialRotation = initialRotation,
                targetRotation = destinationRotation,
                valueAnimator = it,
            )
        }

        animationEndTime = (now + durationMs).toDouble()
        // Only one animator drives the marker at a time.
        animator.cancel()
        valueAnimator.start()
        animator = valueAnimator
    }

    fun moveTo(
        destination: LatLng2,
        destinationRotation: Float,
    ) {
        animateTo(destination, destinationRotation)
    }
}
