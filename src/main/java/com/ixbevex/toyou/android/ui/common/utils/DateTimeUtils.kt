/*
 * Turns a Joda DateTime into a signed minute count or a localized estimated-time string. The
 * formatters look up the UI localizator through AppComponentHolder on every call and keep no
 * state.
 */
package com.ixbevex.toyou.android.ui.common.utils

import com.ixbevex.toyou.android.di.app.AppComponentHolder
import java.time.Instant
import org.joda.time.DateTime
import org.joda.time.DurationFieldType
import org.joda.time.Period
import org.joda.time.PeriodType

object DateTimeUtils {

    fun getPeriodMinutes(estimatedDate: DateTime): Int {
        val format = PeriodType.forFields(
            arrayOf(
                DurationFieldType.hours(),
                DurationFieldType.minutes()
            )
        )
        val now = DateTime.now()
        // The period runs from now to the date, so a past date gives negative minutes. Hours are
        // folded back into minutes, so 1 h 5 min becomes 65.
        val period = Period(now.millis, estimatedDate.millis, format)
        return period.toStandardMinutes().minutes
    }

    fun formatEstimatedTime(estimatedDate: DateTime): String {
        return AppComponentHolder.getOrDie().uiLocalizator
            .formatEstimatedTime(
                Instant.ofEpochMilli(estimatedDate.millis)
            )
    }

    fun formatEstimatedTime(seconds: Int): String {
        return AppComponentHolder.getOrDie().uiLocalizator.formatEstimatedTime(seconds.toLong())
    }

}
