/*
 * Animates the driver map marker smoothly toward each new reported position and heading. Each call
 * to animate records the time the update arrived and keeps a running average of the gaps between
 * updates. The animation lasts twice that average, with 2000 ms as the floor for the average. A
 * new call cancels the running animation, and the new one starts from wherever the marker
 * currently is.
 */
package com.ixbevex.toyou.android.ui.base.map

import android.animation.ValueAnimator
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.Marker
import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import java.util.Date
import kotlin.math.ceil
import kotlin.math.max

class BasicMapDriverMarkerAnimator : MapDriverMarkerAnimator {

    override var driverMarker: Marker? = null
    /**
     * Wall-clock time in milliseconds of the previous update; null until the first call.
     */
    private var lastDataTime: Double? = null
    /**
     * Time at which the most recently started animation is scheduled to end.
     */
    private var lastFinishTime = 0.0
    /**
     * Recent gaps between updates in milliseconds, oldest first, capped at 20 entries.
     */
    private var dataIntervals: MutableList<Double> = mutableListOf()
    private var animator = ValueAnimator()

    override fun animate(destination: LatLng, heading: Float) {
        createAnimationFromCurrentTo(destination, heading)
    }

    private fun addDataTiming(time: Double) {
        lastDataTime?.let {
            val interval = time - it
            // An update with the same or an earlier timestamp means the clock went backwards, so
            // the history is dropped.
            if (interval <= 0) {
                dataIntervals.clear()
            } else {
                // This is the ratio of the average to the new gap. With at least four samples, a
                // gap more than three times shorter or above roughly 3.3 times longer than the
                // average clears the history.
                val deviationFromPredictedInterval = predictedInterval() / interval
                // the new interval differs too much from the prediction: start collecting anew
                if (dataIntervals.size > 3 && (deviationFromPredictedInterval > 3 || deviationFromPredictedInterval < 0.3)) {
                    // reset data by removing it
                    dataIntervals.clear()
                } else {
                    // add data and only keep the newest intervals
                    dataIntervals.add(interval)
                    // The trim leaves the list at no more than 20 entries, keeping the newest.
                    dataIntervals = dataIntervals.takeLast(DATA_INTERVALS_MAXIMUM_COUNT).toMutableList()
                }
            }
        }
        lastDataTime = time
    }

    private fun predictedInterval(): Double {
        // An empty history yields 0.0, so the duration falls back to the 2000 ms floor.
        return if (dataIntervals.isEmpty()) 0.0 else dataIntervals.sum() / dataIntervals.size
    }

    private fun createAnimationFromCurrentTo(destination: LatLng, heading: Float) {
        val now = Date().time
        addDataTiming(now.toDouble())
        // The update timing is recorded even when no marker is attached, so the interval history
        // is already built when one is set.
        driverMarker?.let {
            val lastInterval = predictedInterval()
            // For example, an average gap of 3000 ms gives 6000 ms, while an empty history gives
            // 4000 ms.
            val duration = ceil(2 * max(MINIMAL_DURATION, lastInterval)).toLong()
            // If the previous animation has not finished, the marker is still moving, so only an
            // ease-out curve is used to avoid a pause at the start.
            val isSlowingDown = now < lastFinishTime
            val startPosition = it.position
            val startRotation = it.rotation
            val finalPosition = LatLng(destination.latitude, destination.longitude)
            val finalRotation = heading
            lastFinishTime = (now + duration).toDouble()

            val handler = LatLngInterpolator()
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                setDuration(duration)
                interpolator = if (isSlowingDown) EasingInterpolator(Ease.SINE_OUT) else EasingInterpolator(Ease.SINE_IN_OUT)
                addUpdateListener { animation ->
                    val fraction = animation.animatedFraction
                    it.position = handler.interpolate(fraction, startPosition, finalPosition)
                    it.rotation = computeRotation(fraction, startRotation, finalRotation)
                }
            }
            // The old animator is cancelled first so that two update listeners never write to the
            // marker at once.
            animator.cancel()
            valueAnimator.start()
            animator = valueAnimator
        }
    }

    /**
     * Turns through the shorter arc. For example, start 350 and end 10 give a delta of 20, and at
     * fraction 0.5 the result is 0.
     */
    private fun computeRotation(fraction: Float, start: Float, end: Float): Float {
        val normalizedEnd = (end - start + 360) % 360
        val normalizedTarget = if (normalizedEnd > 180) normalizedEnd - 360 else normalizedEnd
        val result = fraction * normalizedTarget + start
        return (360 + result) % 360
    }

    companion object {
        private const val DATA_INTERVALS_MAXIMUM_COUNT = 20
        private const val MINIMAL_DURATION = 2000.0
    }
}
