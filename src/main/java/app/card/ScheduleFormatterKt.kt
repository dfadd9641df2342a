/*
 * Turns a merchant's weekly work times into display rows, one for each run of adjacent days that
 * share the same hours text. Times are grouped and formatted per day, every day 1 to 7 is filled
 * in, days are ordered for the locale's first day of week, neighbours with equal text merge, and
 * the caller's formatter names each run.
 */
package app.card

import app.resources.ResourceIds
import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule
import com.ixbevex.coreentity.entity.ProductSchedule
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

fun MerchantSchedule.formatWeekDaysSchedule(
    deviceLocale: Locale,
    uiLocalizator: DateFormatter,
    resourceManager: StringResolver,
    timeSeparator: String,
    formatWeekDaysPeriod: (Collection<DayOfWeek>) -> String,
): List<FormattedSchedulePeriod> {
    val periodsByDay = groupPeriodsByDay(this, uiLocalizator, resourceManager, timeSeparator)
        .filterWeekDays()
        .toList()

    val sortedDays = sortWeekDays(periodsByDay, deviceLocale)
    val groupedDays = sortedDays.groupConsecutive()

    return groupedDays.buildWeekDayItems(formatWeekDaysPeriod)
}

private fun groupPeriodsByDay(
    schedule: MerchantSchedule,
    uiLocalizator: DateFormatter,
    resourceManager: StringResolver,
    timeSeparator: String,
): Map<Int, String> {
    // Null workTimes give an empty map, so all seven days become null; several periods on one day
    // are sorted as formatted text and joined with timeSeparator.
    return schedule.workTimes
        ?.groupBy(
            keySelector = { it.weekday },
            valueTransform = { it.formatProductPeriod(uiLocalizator, resourceManager) }
        )
        ?.mapValues { (_, periods) ->
            periods.sorted().joinToString(separator = timeSeparator)
        }
        .orEmpty()
}

// Days without a schedule are kept with a null period.
private fun Map<Int, String>.filterWeekDays(): Map<Int, String?> =
    (1..7).associateWith { day -> this[day] }

private fun sortWeekDays(
    periodsByDay: List<Pair<Int, String?>>,
    deviceLocale: Locale,
): List<Pair<Int, String?>> {
    if (periodsByDay.isEmpty()) return emptyList()

    val firstDayOfWeek = Calendar.getInstance(deviceLocale).firstDayOfWeek
    val sortedDays = periodsByDay
        .sortedBy { it.first }
        .toMutableList()

    // Calendar order starts on Sunday; Monday-first locales move Sunday to the end, and any other
    // first day keeps Sunday first.
    if (firstDayOfWeek == Calendar.MONDAY) {
        sortedDays.add(sortedDays.removeAt(0))
    }

    return sortedDays
}

private fun List<Pair<Int, String?>>.groupConsecutive(): List<Pair<MutableList<Int>, String?>> {
    val groupedDays = mutableListOf<Pair<MutableList<Int>, String?>>()
    if (isEmpty()) return groupedDays

    groupedDays.add(mutableListOf(this[0].first) to this[0].second)
    for (i in 1 until size) {
        // Only neighbours merge and null equals null, so Mon–Fri with one range then closed Sat
        // and Sun gives two groups.
        if (this[i].second == groupedDays.last().second) {
            groupedDays.last().first.add(this[i].first)
        } else {
            groupedDays.add(mutableListOf(this[i].first) to this[i].second)
        }
    }
    return groupedDays
}

private fun List<Pair<MutableList<Int>, String?>>.buildWeekDayItems(
    formatWeekDaysPeriod: (Collection<DayOfWeek>) -> String,
): List<FormattedSchedulePeriod> {
    return map { (days, period) ->
        FormattedSchedulePeriod(
            formatWeekDaysPeriod(
                // Calendar numbering (Sunday = 1) to ISO numbering (Monday = 1, Sunday = 7)
                days.map { day ->
                    DayOfWeek.of(if (day == Calendar.SUNDAY) Calendar.SATURDAY else day - 1)
                }
            ),
            period
        )
    }
}

private fun ProductSchedule.formatProductPeriod(
    uiLocalizator: DateFormatter,
    resourceManager: StringResolver,
): String = if (isAllDay()) {
    resourceManager.getString(ResourceIds.scheduleAllDay)
} else {
    resourceManager.getString(
        ResourceIds.scheduleTimeRange,
        startTime.formatTime(uiLocalizator),
        endTime.formatTime(uiLocalizator)
    )
}

private fun ProductSchedule.isAllDay(): Boolean {
    val start = startTime.parseTime()
    val end = endTime.parseTime()
    // A zero-length range or 00:00 to 23:59 counts as open all day.
    return start == end || (start.hour == 0 && start.minute == 0 && end.hour == 23 && end.minute == 59)
}

private fun String.formatTime(uiLocalizator: DateFormatter): String {
    val time = parseTime()
    // Places the time on today's date in the system default zone, so the formatter can take an
    // Instant.
    val instant = ZonedDateTime.now()
        .withHour(time.hour)
        .withMinute(time.minute)
        .toInstant()
    return uiLocalizator.formatInstant(instant)
}

private fun String.parseTime(): LocalTime {
    // Needs strict two-digit hours and minutes: text such as 9:00 or 09:00:00 throws
    // DateTimeParseException.
    return LocalTime.parse(this, DateTimeFormatter.ofPattern("HH:mm"))
}
