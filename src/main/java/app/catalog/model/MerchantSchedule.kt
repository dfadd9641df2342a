/*
 * Answers schedule questions about a merchant: whether it is open at a wall-clock time, and when
 * its next listed end time or next start time falls. Each path first picks the ramadan or regular
 * week schedule, then maps a day number to that day's entries and parses their times leniently.
 * The two next-time searches scan today and the six following days from a base moment, take the
 * earliest qualifying time, and convert it into the device zone.
 */
package app.catalog.model

import app.availability.SlotSelection
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.Schedule
import com.ixbevex.coreentity.entity.catalog.WeekSchedule
import com.ixbevex.coreentity.entity.catalog.WorkSchedule
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

/**
 * Fixed zone used only by nextOpeningTime, which reads schedules in it rather than in a
 * caller-given zone.
 */
private val RIYADH_ZONE: ZoneId = ZoneId.of("Asia/Riyadh")

/**
 * Null means the current time; otherwise epoch milliseconds are read as wall-clock time in the
 * device zone.
 */
private fun resolveDateTime(timestamp: Long?): LocalDateTime =
    timestamp
        ?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
        ?: LocalDateTime.now()

/**
 * Only the exact string "ramadan" selects the ramadan schedule; any other value falls back to
 * regular, and a null work schedule gives null.
 */
private fun selectWeekSchedule(workSchedule: WorkSchedule?): WeekSchedule? =
    workSchedule?.let {
        if (it.activeSchedule == "ramadan") {
            it.ramadan
        } else {
            it.regular
        }
    }

/**
 * Takes ISO day numbers, 1 for Monday through 7 for Sunday; numbers outside 0..7 give no entries.
 */
private fun getDaySchedules(weekSchedule: WeekSchedule, dayOfWeek: Int): List<Schedule> {
    return when (dayOfWeek) {
        // 0 comes from the modulo-7 day arithmetic and means Sunday as well
        0, DayOfWeek.SUNDAY.value -> weekSchedule.sun
        DayOfWeek.MONDAY.value -> weekSchedule.mon
        DayOfWeek.TUESDAY.value -> weekSchedule.tue
        DayOfWeek.WEDNESDAY.value -> weekSchedule.wed
        DayOfWeek.THURSDAY.value -> weekSchedule.thu
        DayOfWeek.FRIDAY.value -> weekSchedule.fri
        DayOfWeek.SATURDAY.value -> weekSchedule.sat
        else -> emptyList()
    }
}

/**
 * Returns the next schedule end time, searched in the Riyadh zone and returned in device time.
 * Example: on Saturday (6), offset 1 gives (6 + 1) % 7 = 0, which getDaySchedules reads as Sunday.
 */
fun Merchant.nextOpeningTime(): LocalDateTime? {
    val weekSchedule = selectWeekSchedule(workSchedule) ?: return null
    val nowCalder = resolveDateTime(null).atZone(ZoneId.systemDefault()).withZoneSameInstant(RIYADH_ZONE)
    val formatter = DateTimeFormatter.ISO_LOCAL_TIME.withResolverStyle(ResolverStyle.LENIENT)
    repeat(7) { offset ->
        val day = (nowCalder.dayOfWeek.value + offset) % 7
        val times = getDaySchedules(weekSchedule, day)
            .map { LocalTime.parse(if (it.endTime == "24:00") "23:59:59" else it.endTime, formatter) }
            .sorted()
        // On the current day only times past now's clock time count; later days take their earliest
        // time.
        (if (offset == 0) times.firstOrNull { it.isAfter(nowCalder.toLocalTime()) } else times.firstOrNull())?.let { time ->
            val nowDate = nowCalder.plusDays(offset.toLong())
            // Only hour and minute are replaced, so seconds and nanos carry over from the current
            // time.
            return nowDate.withHour(time.hour).withMinute(time.minute)
                .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        }
    }
    return null
}

/**
 * Uses start times and the caller's zone instead of Riyadh; a chosen slot or any other selection
 * returns null before the schedule is read.
 */
fun Merchant.nextDeliveryTime(
    deliveryTime: SlotSelection,
    timeZone: String,
): LocalDateTime? {
    val base = when (deliveryTime) {
        is SlotSelection.SlotNone -> resolveDateTime(null)
        is SlotSelection.Timestamped -> resolveDateTime(deliveryTime.timestamp)
        else -> return null
    }
    val weekSchedule = selectWeekSchedule(workSchedule) ?: return null
    val formatter = DateTimeFormatter.ISO_LOCAL_TIME.withResolverStyle(ResolverStyle.LENIENT)
    // Base is device-zone wall-clock time, so it is shifted into the merchant zone before days and
    // times are compared.
    val merchantBase = base.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of(timeZone))
        .toLocalDateTime()
    repeat(7) { offset ->
        val day = (merchantBase.dayOfWeek.value + offset) % 7
        val times = getDaySchedules(weekSchedule, day)
            .map { LocalTime.parse(it.startTime, formatter) }
            .sorted()
        val candidate = if (offset == 0) {
            times.firstOrNull { it.isAfter(merchantBase.toLocalTime()) }
        } else {
            times.firstOrNull()
        }
        candidate?.let { return toDeliveryDateTime(merchantBase, it, offset.toLong(), timeZone) }
    }
    return null
}

/**
 * A missing merchant type counts as delivery.
 */
fun Merchant.isDelivery(): Boolean =
    merchantType == null || merchantType == FulfillmentType.DELIVERY

fun Merchant.isDigital(): Boolean {
    return merchantType == FulfillmentType.DIGITAL
}

/**
 * A chosen slot counts as available without checking the schedule; a null slot never does.
 */
fun Merchant.isAvailableFor(slot: SlotSelection?): Boolean = when (slot) {
    is SlotSelection.SlotNone     -> isOpenAt(resolveDateTime(null))
    is SlotSelection.Timestamped  -> isOpenAt(resolveDateTime(slot.timestamp))
    is SlotSelection.SlotChosen   -> true
    null                          -> false
}

fun Merchant.isOpenAt(dateTime: LocalDateTime): Boolean {
    val timeOfDay = dateTime.toLocalTime()
    // With no usable schedule the merchant counts as always open.
    val weekSchedule = selectWeekSchedule(workSchedule) ?: return true
    val formatter = DateTimeFormatter.ISO_LOCAL_TIME.withResolverStyle(ResolverStyle.LENIENT)
    // Both bounds are inclusive: for 09:00 to 17:00, 17:00 is open and 17:00:01 is not; 24:00
    // becomes 23:59:59 so late evening stays covered.
    return getDaySchedules(weekSchedule, dateTime.dayOfWeek.value)
        .map { schedule ->
            LocalTime.parse(schedule.startTime, formatter) to
                LocalTime.parse(if (schedule.endTime == "24:00") "23:59:59" else schedule.endTime, formatter)
        }
        .any { (openTime, closeTime) ->
            !openTime.isAfter(timeOfDay) && !closeTime.isBefore(timeOfDay)
        }
}

/**
 * Reads wall-clock time in the given zone, whereas isAvailableFor passes device-zone time to
 * isOpenAt.
 */
fun Merchant.isOpenNow(timeZone: String): Boolean {
    val now = ZonedDateTime.now(ZoneId.of(timeZone)).toLocalDateTime()
    return isOpenAt(now)
}

private fun toDeliveryDateTime(
    base: LocalDateTime,
    time: LocalTime,
    dayOffset: Long,
    timeZone: String,
): LocalDateTime {
    // base is in the merchant zone: the start time on its day plus dayOffset is shifted to the
    // device zone, which may move it to another date.
    val zonedTime = ZonedDateTime.of(base.toLocalDate().plusDays(dayOffset), time, ZoneId.of(timeZone))
        .withZoneSameInstant(ZoneId.systemDefault())
        .toLocalDateTime()
    // Seconds and nanos come from base, so a 10:00 start with base 08:15:42 gives a result ending
    // in :42.
    return zonedTime
        .withSecond(base.second)
        .withNano(base.nano)
}
