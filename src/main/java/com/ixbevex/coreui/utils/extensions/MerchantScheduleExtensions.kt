/*
 * Turns a merchant's weekly work times into display rows. Each row pairs a formatted run of
 * weekdays with its hours text, or with null when the days are closed. formatSchedule runs a fixed
 * pipeline: ranges are formatted and joined per weekday, and the seven Calendar weekdays (Sunday 1
 * to Saturday 7) are filled in. The days are then ordered for the device locale, adjacent days
 * with equal text are merged, and each run is mapped to java.time DayOfWeek for the caller's
 * formatter. Times are parsed as HH:mm strings.
 */
package com.ixbevex.coreui.utils.extensions

import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule
import com.ixbevex.toyou.android.model.client.order.orderitems.product.ProductSchedule
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

private const val TIME_FORMAT = "HH:mm"

/**
 * @param timeSeparator used to separate time between schedules by weekday
 */
fun MerchantSchedule.formatSchedule(
    deviceLocale: Locale,
    uiLocalizator: UiLocalizator,
    resourceManager: ResourceManager,
    timeSeparator: String,
    formatWeekDaysPeriod: (List<DayOfWeek>) -> String,
): List<FormattedSchedulePeriod> {

    // Order matters here. Merging must come after locale sorting, since only neighbouring days are
    // joined, and sorting relies on the full seven days that addClosedDays supplies.
    return this
        .toScheduleWithFormattedWorkTime(uiLocalizator, resourceManager, timeSeparator)
        .addClosedDays()
        .map { Pair(it.key, it.value) }
        .let { sortDaysAccordingLocale(it, deviceLocale) }
        .let { joinNearDaysWithSameTime(it) }
        .let { toScheduleWithFormattedWeekDays(it, formatWeekDaysPeriod)}
}

private fun MerchantSchedule.toScheduleWithFormattedWorkTime(
    uiLocalizator: UiLocalizator,
    resourceManager: ResourceManager,
    timeSeparator: String
): Map<Int, String> {
    // Several ranges on one weekday are sorted as formatted strings and joined with timeSeparator.
    // A null workTimes gives an empty map, so every day ends up closed.
    return this.workTimes
        ?.groupBy(
            keySelector = { it.weekday },
            valueTransform = { it.formatTime(uiLocalizator, resourceManager) }
        )?.mapValues { entry ->
            entry.value.sorted().joinToString(separator = timeSeparator)
        } ?: emptyMap()
}

/**
 * Always yields keys 1..7. Days without work times map to null, and keys outside that range are
 * dropped.
 */
private fun Map<Int, String>.addClosedDays(): Map<Int, String?> =
    (1..7).associateBy(
        keySelector = { weekDay -> weekDay },
        valueTransform = { weekDay -> this[weekDay] }
    )

private fun joinNearDaysWithSameTime(days: List<Pair<Int, String?>>): List<Pair<List<Int>, String?>> {
    val result = mutableListOf<Pair<MutableList<Int>, String?>>()

    if (days.isEmpty()) { return result }

    result.add(Pair(arrayListOf(days.first().first), days.first().second))

    // Only adjacent days merge, and closed (null) days merge too. Example: Mon 09:00-18:00, Tue
    // 09:00-18:00, Wed null gives [Mon, Tue] and [Wed].
    for (i in 1..days.lastIndex) {
        val daySchedule = days[i]

        if (daySchedule.second == result.last().second) { // time title is repeated

            //add to list of already added days
            result.last().first.add(days[i].first)
        } else {
            //create new 'pair' for new time
            result.add(Pair(arrayListOf(days[i].first), days[i].second))
        }
    }

    return result
}

private fun sortDaysAccordingLocale(dates: List<Pair<Int, String?>>, locale: Locale): List<Pair<Int, String?>> {
    if(dates.isEmpty()) { return emptyList() }

    val firstDayOfWeek: Int = Calendar.getInstance(locale).firstDayOfWeek //firstDayOfWeek = 2 (MONDAY)

    val sorted: MutableList<Pair<Int, String?>> = dates.sortedBy { it.first }.toMutableList()

    // Keys start with Sunday=1. For Monday-first locales Sunday moves to the end, giving
    // 2,3,4,5,6,7,1.
    if (firstDayOfWeek == Calendar.MONDAY) {
        //place first day to the end
        sorted.add(sorted.removeAt(0))
    }

    return sorted
}

private fun toScheduleWithFormattedWeekDays(
    days: List<Pair<List<Int>, String?>>,
    formatWeekDaysPeriod: (List<DayOfWeek>) -> String,
) :List<FormattedSchedulePeriod> {

    // Converts Calendar numbering to DayOfWeek: 1 becomes SUNDAY, 2 becomes MONDAY (1), and 7
    // becomes SATURDAY (6).
    return days.map { pair ->
        FormattedSchedulePeriod(
            formatWeekDaysPeriod(
                pair.first.map { value ->
                    if (value == Calendar.SUNDAY) { DayOfWeek.SUNDAY } else { DayOfWeek.of(value - 1) }
                }
            ),
            pair.second
        )
    }
}

private fun ProductSchedule.formatTime(
    uiLocalizator: UiLocalizator,
    resourceManager: ResourceManager
): String =
    if (this.is24Open()) {
        resourceManager.getString(R.string.shopping_product_details_schedule_fulltime)
    } else {
        resourceManager.getString(
            R.string.shopping_product_details_schedulte_availability_range,
            this.startTime.timeTitle(uiLocalizator),
            this.endTime.timeTitle(uiLocalizator)
        )
    }


private fun String.timeTitle(uiLocalizator: UiLocalizator): String {
    // Places the parsed hour and minute on the current date and zone so the localizer can format
    // them. The seconds of now are kept.
    return this.toLocalTime().let { time ->
        uiLocalizator.formatTime(
            ZonedDateTime
                .now()
                .withHour(time.hour)
                .withMinute(time.minute)
                .toInstant()
        )
    }
}

/**
 * Equal start and end time means 24h open,
 * as does 00:00 <-> 23:59
 */
private fun ProductSchedule.is24Open(): Boolean {
    val startTime = this.startTime.toLocalTime()
    val endTime = this.endTime.toLocalTime()

    // Example: 08:00-08:00 and 00:00-23:59 both count as open all day, but 00:00-23:58 does not.
    return startTime == endTime || isWholeDay(startTime, endTime)
}

/**
 * Throws DateTimeParseException for text not in two-digit HH:mm form, such as 9:00.
 */
private fun String.toLocalTime(): LocalTime =
    LocalTime.parse(this, DateTimeFormatter.ofPattern(TIME_FORMAT))

private fun isWholeDay(start: LocalTime, end: LocalTime) =
    start.hour == 0 && start.minute == 0 && end.hour == 23 && end.minute == 59
