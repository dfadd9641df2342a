/*
 * Rates a fix: accuracy up to 100 m is HIGH, worse is LOW, and missing accuracy gives null.
 */
package app.di

import android.location.Location
import app.location.Priority

fun Location.toAccuracyLevel(): Priority? {
    if (!hasAccuracy()) return null
    return if (accuracy <= 100f) Priority.HIGH else Priority.LOW
}
