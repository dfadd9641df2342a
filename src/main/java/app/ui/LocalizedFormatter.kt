/*
 * Formats numbers, money, dates, times and durations for one locale, reading templates and plural
 * strings from the Android context. Every format call reads the formatter set held in formatters,
 * which the locale setter rebuilds along with the 24-hour flag each time the locale changes;
 * withLocale() lets that change run inside an Rx chain. Relative outputs compare against the
 * current clock in the system default zone, so the same instant can format differently over time.
 * The context is fetched through a provider on every use, never stored.
 */
package app.ui

import com.ixbevex.coreui.R

import android.content.Context
import android.text.format.DateFormat
import androidx.core.text.BidiFormatter
import androidx.core.text.layoutDirection
import app.format.LocaleFormats
import com.ixbevex.core.model.data.locale.LocaleManager
import app.resources.StyleIds
import app.util3.isWholeNumber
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
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class LocalizedFormatter(
    locale: Locale,
    private val contextProvider: () -> Context,
) : DateFormatter {

    /**
     * Built only by the locale setter from the locale and the 24-hour flag; reading it before that
     * setter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var formatters: LocaleFormats
    private var is24Hour: Boolean = false
    /**
     * The setter reads the context to learn whether the device uses 24-hour time, so the context
     * provider must already work when the locale is assigned.
     */
    private var locale = locale
        set(value) {
            field = value
            is24Hour = DateFormat.is24HourFormat(context)
            formatters = LocaleFormats(value,is24Hour)
        }

    init {
        // A property initializer does not call its setter, so the locale is assigned again here to
        // make the setter run and build formatters before any format method can be called.
        this.locale = locale
    }

    /**
     * Copies the locale manager's locale once, at construction; later locale changes reach this
     * instance only through withLocale.
     */
    constructor(localeManager: LocaleManager, contextManager: ContextProvider) : this(
        locale = localeManager.localeValue,
        contextProvider = { contextManager.getContext() }
    )

    constructor(locale: Locale, context: Context) : this(locale, { context })

    private val context: Context
        get() = contextProvider()

    // Under a minute shows one minute, up to an hour shows minutes, over four hours is capped.
    private fun Duration.formatRelativeDuration(): String {
        // Examples: 30 s and any negative duration give 1 minute, 3600 s gives 60 minutes, 5400 s
        // gives 1 hour 30 minutes, 14400 s gives 4 hours 0 minutes, and 14401 s gives the
        // over-four-hours text.
        return when {
            seconds < 60L -> context.getString(R.string.duration_minutes, formatInt(1))
            seconds <= 3600L -> context.getString(
                R.string.duration_minutes,
                formatInt((seconds / 60f).roundToInt())
            )

            seconds > 14400L -> context.getString(R.string.duration_over_hours, formatInt(4))
            else -> {
                val hours = seconds / 3600
                // Only the part left after whole hours is turned into minutes, rounded to the
                // nearest minute; for example, 5430 s gives 1 hour and 31 minutes (1.5 minutes
                // rounds up).
                val minutes = (minusHours(hours).seconds / 60f).roundToInt()
                context.getString(R.string.duration_hours_minutes, formatInt(hours.toInt()), formatInt(minutes))
            }
        }
    }

    override fun formatBigDecimalShort(price: BigDecimal): String {
        return formatters.decimalFormat.format(price)
    }

    override fun formatDoubleShort(value: Double): String {
        // Returns only the unit label, with no number; formatDoubleCompact places it after the
        // value produced by formatDouble.
        return if (value >= 1000) context.getString(R.string.unit_kilo) else context.getString(R.string.unit_base)
    }

    override fun formatInstantTime(instant: Instant): String {
        val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        // The duration runs from now to the instant, so an instant in the past gives a negative
        // duration and is shown as one minute.
        val duration = Duration.between(ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault()), dateTime)
        return duration.formatRelativeDuration()
    }

    override fun formatInstantDate(instant: Instant): String {
        val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        // Period.between splits the gap into years, months and days, so a gap of 10 days has
        // months 0 and days 10 and falls through to the full date format.
        val period = Period.between(
            ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault()).toLocalDate(),
            dateTime.toLocalDate()
        )
        val formattedDate = when {
            // Same calendar day shows only the time; up to six days ahead or back shows date and
            // time.
            period.years == 0 && period.months == 0 && period.days == 0 -> formatters.timeFormatter.format(dateTime)
            // For example, an instant three days ago or five days ahead shows date and time, while
            // one seven days away shows only the full date.
            period.years == 0 && period.months == 0 && period.days in -6..6 -> formatters.dateTimeFormatter.format(
                dateTime
            )

            else -> formatters.fullDateFormatter.format(dateTime)
        }
        return formattedDate
    }

    override fun formatTime(time: LocalTime): String {
        return time.format(formatters.timeFormatter)
    }

    override fun isRtl(): Boolean {
        return is24Hour
    }

    override fun formatDateTime(date: LocalDateTime): String {
        return date.format(formatters.amPmFormatter)
    }

    override fun formatInstantRelative(instant: Instant): String {
        val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        val formattedDate = dateTime.format(formatters.dateTimeFormatter)
        return formattedDate
    }

    override fun formatBigDecimal(coinsAmount: BigDecimal): String {
        val numberStringId =
            if (coinsAmount.isWholeNumber()) R.string.coins_whole else R.string.coins_fraction
        // The sign is dropped by abs(), so -5 and 5 give the same text; only wholeness chooses the
        // template.
        return context.getString(numberStringId, formatCurrency(coinsAmount.abs()))
    }

    override fun formatLongCount(millis: Long): String {
        // Milliseconds are truncated to whole seconds, so 1999 ms prints as 1.
        return formatters.integerFormat.format(TimeUnit.MILLISECONDS.toSeconds(millis))
    }

    override fun formatInstantFull(instant: Instant): String {
        val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        return dateTime.format(formatters.dottedDateFormatter)
    }

    override fun formatDay(instant: Instant, longDate: Boolean): String {
        val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        val formatText =
            if (longDate) formatters.longDateFormatter else formatters.fullDateFormatter

        return dateTime.format(formatText)
    }

    override fun formatLong(seconds: Long): String {
        val duration = Duration.ofSeconds(seconds)
        return duration.formatRelativeDuration()
    }

    override fun formatInt(i: Int): String {
        return formatters.genericNumberFormat.format(i)
    }

    override fun isEnabled(): Boolean {
        // Android layout direction 1 means right-to-left, so this is true for locales such as
        // Arabic or Hebrew.
        return locale.layoutDirection == 1
    }

    override fun formatLongCompact(millis: Long): String {
        // Example: 3,725,000 ms gives seconds 5, minutes 2 and hours 1, printed as "1:02:05";
        // under an hour the hours part is left out, giving "02:05".
        val seconds = millis / 1000 % 60
        val minutes = millis / 1000 / 60 % 60
        val hours = millis / 1000 / 60 / 60
        return buildString {
            if (hours > 0) {
                append(formatters.integerFormat.format(hours))
                append(":")
            }
            append(formatters.twoDigitIntegerFormat.format(minutes))
            append(":")
            append(formatters.twoDigitIntegerFormat.format(seconds))
        }
    }

    override fun subSequence(first: Int, second: Int): CharSequence {
        // Example: 5 and 2027 give "05/27", taking the second value's digits from index 2 onward.
        return java.lang.String.format(
            Locale.ENGLISH,
            "%1\$02d/%2\$s",
            first,
            second.toString().substring(2)
        )
    }

    override fun trimSequence(text: CharSequence): CharSequence {
        // The wrapped text keeps its own direction when placed inside text of the opposite
        // direction.
        return BidiFormatter.getInstance(locale).unicodeWrap(text)
    }

    override fun formatInstant(instant: Instant): String {
        val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        return zonedDateTime.format(formatters.timeFormatter)
    }

    override fun formatString(format: String, vararg args: Any): String {
        return String.format(locale, format, *args)
    }

    override fun withLocale(locale: Locale): io.reactivex.Completable {
        // The locale change runs only when the Completable is subscribed, on whichever scheduler
        // it runs on.
        return io.reactivex.Completable.fromAction {
            this.locale = locale
        }
    }

    override fun formatDuration(millis: Long): String {
        // Example: 90,000,000 ms is 1 day with 3,600,000 ms left, so the plural string gets 1 and
        // "1:00:00"; the day count also chooses the plural form.
        return if (millis < ONE_DAY_MILLIS)
            formatLongCompact(millis)
        else {
            val days = millis / ONE_DAY_MILLIS
            val millisLeft = millis % ONE_DAY_MILLIS
            context.resources.getQuantityString(
                StyleIds.daysWithTime,
                days.toInt(),
                days,
                formatLongCompact(millisLeft)
            )
        }
    }

    override fun formatDate(localDate: LocalDate): String {
        return localDate.format(formatters.shortDateFormatter)
    }

    override fun formatFloat(value: Float): String {
        return formatters.oneDecimalFormat.format(value)
    }

    override fun formatInstantAgo(instant: Instant): String {
        val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        return dateTime.format(formatters.dateTimeDetailFormatter)
    }

    override fun formatDouble(value: Double): String {
        return if (value >= 1000) {
            // Values of 1000 or more are shown in thousands (1500 becomes 1.5); smaller values are
            // first rounded to a whole number.
            formatters.oneDigitOptionalFormat.format(value / 1000f)
        } else {
            formatters.oneDigitOptionalFormat.format(value.roundToLong())
        }
    }

    override fun formatMoney(coinsAmount: BigDecimal): String {
        return formatters.amountFormat.format(coinsAmount)
    }

    override fun formatAmount(price: BigDecimal): String {
        return formatters.baseNumberFormat.format(price)
    }

    override fun formatPercent(value: Float): String {
        return formatters.oneDecimalPatternFormat.format(value)
    }

    override fun formatRatio(value: Float): String {
        return formatters.twoDigitOptionalFormat.format(value)
    }

    override fun formatLocalDate(localDate: LocalDate): String {
        return localDate.format(formatters.weekdayFormatter)
    }

    override fun formatDurationSpan(duration: Duration): String {
        // The duration is added to noon and shown as a time of day, so a span that passes midnight
        // wraps around instead of growing.
        val time = LocalTime.NOON.plus(duration)
        return time.format(formatters.durationFormatter)
    }

    override fun formatCurrency(coinsAmount: BigDecimal): String {
        return formatters.patternNumberFormat.format(coinsAmount)
    }

    override fun formatInstantOptional(instant: Instant, monthDay: Boolean): String {
        val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        val formatText =
            if (monthDay) formatters.monthDayFormatter else formatters.shortDateFormatter
        return dateTime.format(formatText)
    }

    override fun formatDateShort(date: LocalDate): String {
        return formatters.dateWeekdayFormatter.format(date)
    }

    override fun formatDoubleCompact(value: Double): String {
        // For example, 1500 gives the number for 1.5 followed by the kilo unit label, separated by
        // one space.
        return "${formatDouble(value)} ${formatDoubleShort(value)}"
    }

    override fun formatBigDecimalPlain(price: BigDecimal): String {
        return formatters.moneyFormat.format(price)
    }

    override fun formatDateRange(startDate: LocalDate, endDate: LocalDate): String {
        return context.getString(
            R.string.date_range,
            formatters.longDateFormatter.format(startDate),
            formatters.longDateFormatter.format(endDate)
        )
    }

    override fun formatLongPlain(millis: Long): String {
        // Same day split as formatDuration, but it uses the plain plural resource for the text.
        return if (millis < ONE_DAY_MILLIS) formatLongCompact(millis) else {
            val days = millis / ONE_DAY_MILLIS
            val millisLeft = millis % ONE_DAY_MILLIS
            return context.resources.getQuantityString(
                StyleIds.daysWithTimePlain,
                days.toInt(),
                days,
                formatLongCompact(millisLeft)
            )
        }
    }

    companion object {
        /**
         * One day in milliseconds, 86,400,000, is the limit between the compact clock output and
         * the output with days.
         */
        private val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
