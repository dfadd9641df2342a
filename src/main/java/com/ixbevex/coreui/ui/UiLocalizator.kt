/*
 * Turns prices, numbers, distances, dates, times, countdowns and arrival estimates into display
 * strings for the current locale, and reports text direction. Each Instant is first placed in the
 * system default time zone, then formatted with one of the patterns held in a Formatters object
 * built from the locale and the 24-hour setting. The secondary constructor subscribes to locale
 * and context streams. A new locale replaces the locale and rebuilds the formatters, and a new
 * context replaces the one used to load string resources.
 */
package com.ixbevex.coreui.ui

import android.content.Context
import android.text.format.DateFormat
import android.util.LayoutDirection
import androidx.core.text.BidiFormatter
import androidx.core.text.TextUtilsCompat
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreentity.entity.locale.Formatters
import com.ixbevex.coreui.R
import timber.log.Timber
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class UiLocalizator(
    private var locale: Locale,
    private var context: Context,
) {

    /**
     * Read once, from the context passed at construction, and never refreshed when a later context
     * arrives.
     */
    private val is24HourFormat: Boolean = DateFormat.is24HourFormat(context)

    /**
     * Replaced as a whole on each locale change, so every format method uses the patterns of the
     * latest locale.
     */
    private var formatters: Formatters = Formatters(locale, is24HourFormat)

    constructor(
        localeManager: LocaleManager,
        contextManager: ContextManager
    ) : this(
        locale = localeManager.localeValue,
        context = contextManager.context
    ) {
        localeManager.locale.subscribe(
            { newLocale ->
                if (locale !== newLocale) {
                    locale = newLocale
                    formatters = Formatters(locale, is24HourFormat)
                }
            },
            { e -> Timber.d(e) }
        )

        contextManager.contextUpdates.subscribe(
            { newContext ->
                if (context !== newContext) {
                    context = newContext
                }
            },
            { e -> Timber.d(e) }
        )
    }

    fun formatPrice(price: BigDecimal): String {
        return formatters.money.format(price)
    }

    fun formatPriceDigitsOnly(coinsAmount: BigDecimal): String {
        return formatters.moneyDigitsOnly.format(coinsAmount)
    }

    fun formatNumber(number: Int): String {
        return formatters.number.format(number)
    }

    fun formatRating(rating: Float): String {
        return formatters.rating.format(rating)
    }

    fun formatMultiplier(rate: Float): String {
        return formatters.multiplier.format(rate)
    }

    fun formatPercent(percent: Float): String {
        return formatters.percent.format(percent)
    }

    fun formatDistance(distance: Double): String {
        // The value is treated as metres: 1500.0 is shown as 1.5 through the distance pattern,
        // while 250.4 is rounded to 250.
        return if (distance >= 1000)
            formatters.distance.format(distance / 1000f) else
            formatters.distance.format(distance.roundToLong())
    }

    fun formatDistanceUnits(distance: Double): String {
        // Uses the same 1000 threshold as formatDistance, so the number and its unit always agree.
        return if (distance >= 1000)
            context.getString(R.string.common_distance_unit_km) else
            context.getString(R.string.common_distance_unit_m)
    }

    fun formatDistanceWithUnits(distance: Double): String {
        return "${formatDistance(distance)} ${formatDistanceUnits(distance)}"
    }

    fun formatDateTime(instant: Instant): String {
        return ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            .format(formatters.dateTime)
    }

    fun formatDayOfYearShortMonth(localDate: LocalDate): String {
        return localDate.format(formatters.dayOfYearShortMonth)
    }

    fun formatDayOfWeek(localDate: LocalDate): String {
        return localDate.format(formatters.dayOfWeek)
    }

    fun formatDay(instant: Instant, shouldUseFullMonthName: Boolean = false): String {
        return ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            .format(if (shouldUseFullMonthName) {
                formatters.dayFullMonth
            } else formatters.dayShortMonth)
    }

    fun formatDayMonth(instant: Instant): String {
        return ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            .format(formatters.dayMonth)
    }

    fun formatDayOfYear(instant: Instant, shouldUseFullMonthName: Boolean = false): String {
        return ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            .format(if (shouldUseFullMonthName) {
                formatters.dayOfYearFullMonth
            } else formatters.dayOfYearShortMonth)
    }

    fun formatTime(instant: Instant): String {
        return ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            .format(formatters.time)
    }

    fun formatTime(time: LocalTime): String {
        return time.format(formatters.time)
    }

    fun formatDateTimeOfYear(instant: Instant): String {
        return ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            .format(formatters.dateTimeOfYear)
    }

    fun formatRelativeDate(instant: Instant): String { // time only for today, date and time within 6 days, day and short month otherwise
        val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        val now = ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
        // Compares calendar dates in the local zone, not elapsed time, so 23:59 yesterday against
        // 00:01 today gives days = -1. Months and years are checked as well because a gap of one
        // month can still leave days at 0.
        val period = Period.between(now.toLocalDate(), dateTime.toLocalDate())
        return if (period.years == 0 && period.months == 0 && period.days == 0) {
            formatters.time.format(dateTime)
        } else formatters.dateTimeOfYear.takeIf { period.years == 0 && period.months == 0 && period.days in -6..6 }
            ?.format(dateTime) ?: formatters.dayShortMonth.format(dateTime)
    }

    fun formatDayOfYearDayOfWeek(date: LocalDate): String {
        return formatters.dayOfYearDayOfWeek.format(date)
    }

    fun formatAmPm(date: LocalDateTime): String {
        return formatters.amPm.format(date)
    }

    fun formatEstimatedTime(instant: Instant): String {
        val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        val now = ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
        // This is negative for an instant in the past, and a negative duration lands in the
        // under-a-minute branch.
        val duration = Duration.between(now, dateTime)
        return formatEstimatedTime(duration)
    }

    fun formatEstimatedTime(seconds: Long): String {
        val duration = Duration.ofSeconds(seconds)
        return formatEstimatedTime(duration)
    }

    fun formatDuration(duration: Duration): String {
        // Adds the duration to noon and formats the result as a clock time, so 90 minutes becomes
        // 13:30 before the pattern is applied. Durations of 12 hours or more wrap past midnight.
        return LocalTime.NOON.plus(duration).format(formatters.duration)
    }

    fun isRtl(): Boolean {
        // Follows the current locale, which the subscription may have replaced.
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == LayoutDirection.RTL
    }

    fun is24HourFormat(): Boolean {
        return is24HourFormat
    }

    fun formatStable(text: CharSequence): CharSequence {
        // Wraps the text in directional marks for the locale so embedded text of the opposite
        // direction does not reorder its surroundings.
        return BidiFormatter.getInstance(locale).unicodeWrap(text)
    }

    fun formatTimer(millisRemain: Long): String {
        // Uses integer division, so partial seconds are dropped. For example, 3,725,000 ms gives
        // 3725 s, which is hours 1, minutes 2 and seconds 5.
        val totalSeconds = millisRemain / 1000
        // Taken modulo 60 because whole hours are shown in their own field.
        val minutes = (totalSeconds / 60) % 60
        val seconds = totalSeconds % 60
        val hours = totalSeconds / 3600
        return StringBuilder().apply {
            // The hours field and its colon appear only when at least one full hour remains.
            hours.takeIf { it > 0 }?.let {
                append(formatters.timerShortFormat.format(it))
                append(":")
            }
            append(formatters.timerFormat.format(minutes))
            append(":")
            append(formatters.timerFormat.format(seconds))
        }.toString()
    }

    fun formatCardExpirationDate(expMonth: Int, expYear: Int): CharSequence {
        // The month is zero-padded to two digits, and the year keeps the characters from index 2
        // on, so month 3 and year 2027 give 03/27.
        return String.format(Locale.ENGLISH, "%1\$02d/%2\$s", expMonth, expYear.toString().substring(2))
    }

    /**
     * The branches are tested in order. 30 s gives 1 minute, 3600 s gives 60 minutes, and anything
     * over 14400 s is capped at 4 hours. 9000 s reaches the last branch and gives 2 hours and 30
     * minutes.
     */
    private fun formatEstimatedTime(duration: Duration): String {
        return when {
            duration.seconds < 60 -> context.getString(
                R.string.orders_eta_minutes_format,
                formatNumber(1)
            )

            duration.seconds <= 3600 -> context.getString(
                R.string.orders_eta_minutes_format,
                formatNumber((duration.seconds / 60f).roundToInt())
            )

            duration.seconds > 4 * 3600 -> context.getString(
                R.string.orders_eta_hours_limited_format,
                formatNumber(4)
            )

            else -> {
                val hours = duration.seconds / 3600
                // Rounds the seconds left after removing whole hours to the nearest minute, so 2 h
                // 29 min 40 s shows 30 minutes.
                val minutes = (duration.minusHours(hours).seconds / 60f).roundToInt()
                context.getString(
                    R.string.orders_eta_hours_and_minutes_format,
                    formatNumber(hours.toInt()),
                    formatNumber(minutes)
                )
            }
        }
    }

    fun formatDatePeriod(startDate: LocalDate, endDate: LocalDate): String {
        // Both ends use the full-month day pattern and fill the mask in start, end order.
        return context.getString(R.string.wallet_transactions_date_period_mask,
            formatters.dayFullMonth.format(startDate), formatters.dayFullMonth.format(endDate))
    }
}
