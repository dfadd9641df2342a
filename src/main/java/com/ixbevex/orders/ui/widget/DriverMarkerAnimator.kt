/*
 * Moves a map marker smoothly toward each new driver location. Every update records its arrival
 * time and keeps a window of recent intervals between updates. The animation lasts twice the
 * average interval, so the marker keeps moving until the next update is expected. Each new update
 * cancels the running animation and starts from wherever the marker currently is.
 */
package com.ixbevex.orders.ui.widget

import android.animation.ValueAnimator
import android.os.SystemClock
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.Marker
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

internal class DriverMarkerAnimator(
    private val markerGetter: () -> Marker?
) {
    private var lastUpdateTime: Long = 0
    /**
     * Holds at most 20 recent intervals. The list is emptied when one interval deviates too far
     * from the average.
     */
    private val updateIntervals: MutableList<Long> = mutableListOf()
    private var valueAnimator: ValueAnimator? = null
    /**
     * Holds the previous update's time plus its duration. updateAnimation compares against it
     * before overwriting it.
     */
    private var animationEndTime: Long = 0

    fun animateTo(newLocation: StompDriverLocation) {
        rememberUpdateTime(SystemClock.elapsedRealtime())
        updateAnimation(newLocation)
    }

    private fun rememberUpdateTime(currentTime: Long) {
        // The first update has no previous time, so it records no interval.
        if (lastUpdateTime > 0) {
            rememberUpdateInterval(currentTime, lastUpdateTime)
        }
        lastUpdateTime = currentTime
    }

    private fun rememberUpdateInterval(currentTime: Long, lastTime: Long) {
        val updateInterval = currentTime - lastTime
        val averageInterval = calculateAverageOf(updateIntervals)
        val intervalDifference = abs(updateInterval - averageInterval)
        val maxIntervalDifference = MAX_INTERVAL_DIFFERENCE_TIMES * min(updateInterval, averageInterval)
        // With fewer than three stored intervals, every interval is accepted. For example, with an
        // average of 1000 a new interval of 5000 differs by 4000, which exceeds 3·1000, so the
        // history is discarded.
        val isNormal = (updateIntervals.size < MIN_INTERVALS_COUNT) || (intervalDifference < maxIntervalDifference)
        if (isNormal) {
            updateIntervals.add(updateInterval)
        } else {
            updateIntervals.clear()
        }
        // Drops the oldest entry to keep a sliding window of the latest 20.
        if (updateIntervals.size > MAX_INTERVALS_COUNT) updateIntervals.removeFirst()
    }

    private fun calculateAverageOf(elements: List<Long>): Long {
        return if (elements.isNotEmpty()) elements.average().toLong() else 0L
    }

    private fun updateAnimation(newLocation: StompDriverLocation) {
        // If no marker is available the update is skipped, but its time has already been recorded.
        val marker = markerGetter() ?: return
        // With no intervals yet, the average is 0 and the duration falls back to 4000ms.
        val animationDuration: Long = max(MINIMAL_DURATION, 2 * calculateAverageOf(updateIntervals))
        // If this update arrived before the previous animation ended, SINE_OUT starts at full
        // speed with no ease-in. Otherwise SINE_IN_OUT eases both ends.
        val interpolationMode = if (lastUpdateTime < animationEndTime)
            DriverMarkerInterpolator.Mode.SINE_OUT
        else
            DriverMarkerInterpolator.Mode.SINE_IN_OUT
        val initialPosition = marker.position
        val destinationPosition = LatLng(newLocation.lat.toDouble(), newLocation.lon.toDouble())
        val initialRotation = marker.rotation
        val destinationRotation = newLocation.heading.toFloat()
        animationEndTime = lastUpdateTime + animationDuration
        valueAnimator?.cancel()
        valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = animationDuration
            interpolator = DriverMarkerInterpolator(interpolationMode)
            addUpdateListener { animation ->
                marker.position = calculatePosition(
                    initialPosition,
                    destinationPosition,
                    animation.animatedFraction
                )
                marker.rotation = calculateRotation(
                    initialRotation,
                    destinationRotation,
                    animation.animatedFraction
                )
            }
        }
        valueAnimator?.start()
    }

    private fun calculatePosition(start: LatLng, end: LatLng, progress: Float): LatLng {
        val lat = start.latitude + progress * (end.latitude - start.latitude)
        val lon = start.longitude + progress * run {
            val longitudeDifference = end.longitude - start.longitude
            // Takes the shorter way across the antimeridian. For example, going from 170 to -170
            // gives a difference of -340, which becomes +20.
            if (abs(longitudeDifference) > 180.0) {
                -1 * sign(longitudeDifference) * (360 - abs(longitudeDifference))
            } else {
                longitudeDifference
            }
        }
        return LatLng(lat, lon)
    }

    private fun calculateRotation(start: Float, end: Float, progress: Float): Float {
        // Normalises the turn into the range -180 to 180. For example, 350→10 gives 20, and 10→350
        // gives -20.
        val difference = (end - start + 360.0f) % 360.0f
        val rotation = if (difference > 180.0f) difference - 360.0f else difference
        // Adding 360 keeps the value positive before the modulo. For example, 10 turning by -20 at
        // progress 1 gives 350.
        return (start + progress * rotation + 360) % 360.0f
    }

    private companion object {
        private const val MAX_INTERVALS_COUNT = 20
        private const val MAX_INTERVAL_DIFFERENCE_TIMES = 3
        private const val MIN_INTERVALS_COUNT = 3
        private const val MINIMAL_DURATION = 4000L
    }
}
