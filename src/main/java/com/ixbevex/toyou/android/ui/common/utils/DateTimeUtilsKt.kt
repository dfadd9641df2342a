/*
 * Extension functions that format a Joda DateTime through four different formatters of the shared
 * UI localizator, each looked up at call time. The value is passed on as a java.time Instant built
 * from its epoch milliseconds, so the moment is kept but the DateTime's own time zone is not.
 */
@file:JvmName("DateTimeUtilsKt")

package com.ixbevex.toyou.android.ui.common.utils

import com.ixbevex.toyou.android.di.app.AppComponentHolder
import java.time.Instant
import org.joda.time.DateTime

fun DateTime.formatTimeDate(): String {
    return AppComponentHolder.getOrDie().uiLocalizator
        .formatTime(
            Instant.ofEpochMilli(millis),
        )
}

fun DateTime.smartFormatDate(): String {
    return AppComponentHolder.getOrDie().uiLocalizator
        .formatRelativeDate(
            Instant.ofEpochMilli(millis),
        )
}

fun DateTime.formatFullDate(): String {
    return AppComponentHolder.getOrDie().uiLocalizator
        .formatDateTime(
            Instant.ofEpochMilli(millis),
        )
}

fun DateTime.formatDateTime(): String {
    return AppComponentHolder.getOrDie().uiLocalizator
        .formatDateTimeOfYear(
            Instant.ofEpochMilli(millis),
        )
}
