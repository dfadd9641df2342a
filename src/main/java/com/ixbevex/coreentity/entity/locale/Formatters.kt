/*
 * Builds, once per locale and 12/24-hour choice, a fixed set of number and date-time formatters
 * exposed as read-only properties. Arabic-language locales get day-first date patterns joined by
 * the Arabic comma, plus a special currency pattern on older Android versions. Every date
 * formatter except amPm and duration is built with the locale and a shared DecimalStyle, which
 * supplies the locale's digits where the API level allows. Pattern strings are chosen first in
 * private fields, then compiled into the public formatters.
 */
package com.ixbevex.coreentity.entity.locale

import android.os.Build
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

class Formatters(
    locale: Locale,
    is24HourFormat: Boolean
) {

    /**
     * Arabic on API 24 or lower gets two fixed decimals with the currency symbol after the amount;
     * every other case keeps the locale's default currency format.
     */
    val money: NumberFormat = when {
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
                && isArabic(locale) -> {
            // On older APIs the Arabic currency format is forced to put the symbol after the amount
            NumberFormat.getCurrencyInstance(locale).apply {
                (this as? DecimalFormat)?.applyPattern("#,##0.00 ¤")
            }
        }

        else -> NumberFormat.getCurrencyInstance(locale)
    }

    /**
     * `1234.56`
     */
    val moneyDigitsOnly: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
        (this as? DecimalFormat)?.applyPattern("0.00")
    }

    val number: NumberFormat = NumberFormat.getInstance(locale)

    /**
     * Always one decimal, with DecimalFormat's default half-even rounding: 4.25 becomes "4.2" and
     * 4 becomes "4.0". If the instance is not a DecimalFormat, the pattern is skipped and the
     * locale default is kept.
     */
    val rating: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
        (this as? DecimalFormat)?.applyPattern("0.0")
    }

    val multiplier: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
        (this as? DecimalFormat)?.applyPattern("0.0")
    }

    /**
     * Up to two decimals with trailing zeros dropped and no grouping or percent sign: 12.5 gives
     * "12.5" and 12.0 gives "12".
     */
    val percent: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
        (this as? DecimalFormat)?.applyPattern("#.##")
    }

    /**
     * Up to one decimal, so 3.0 gives "3" and 3.25 gives "3.2".
     */
    val distance: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
        (this as? DecimalFormat)?.applyPattern("#.#")
    }

    /**
     * Below API 23 this falls back to STANDARD, which uses ASCII digits and ignores the locale's
     * own numerals.
     */
    private val decimalStyle: DecimalStyle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        DecimalStyle.of(locale)
    } else DecimalStyle.STANDARD

    val time: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (is24HourFormat) "H:mm" else "h:mm a",
        locale
    ).withDecimalStyle(decimalStyle)

    val dayOfYearDayOfWeek: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (isArabic(locale)) "d MMM, EEE" else "EEE, MMM d",
        locale
    ).withDecimalStyle(decimalStyle)

    /**
     * Prints only the AM/PM marker; it has no digits, so no DecimalStyle is applied.
     */
    val amPm: DateTimeFormatter = DateTimeFormatter.ofPattern("a", locale)

    /**
     * Month and day with no year; Arabic puts the day first, for example "5 MMM، 14:30" against
     * "MMM 5, 14:30".
     */
    val dateTimeOfYear: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (isArabic(locale))
            if (is24HourFormat) "d MMM، H:mm" else "d MMM، h:mm a"
        else
            if (is24HourFormat) "MMM d, H:mm" else "MMM d, h:mm a",
        locale
    ).withDecimalStyle(decimalStyle)

    val dayOfWeek: DateTimeFormatter = DateTimeFormatter
        .ofPattern("EEEE", locale)
        .withDecimalStyle(decimalStyle)

    private val dayShortMonthFormat = if (isArabic(locale)) {
        "dd MMM، yyyy"
    } else "MMM dd, yyyy"

    val dayShortMonth: DateTimeFormatter = DateTimeFormatter
        .ofPattern(dayShortMonthFormat, locale)
        .withDecimalStyle(decimalStyle)

    private val dayOfYearShortMonthFormat = if (isArabic(locale)) {
        "d MMM"
    } else "MMM d"

    val dayOfYearShortMonth: DateTimeFormatter = DateTimeFormatter
        .ofPattern(dayOfYearShortMonthFormat, locale)
        .withDecimalStyle(decimalStyle)

    private val dayFullMonthFormat = if (isArabic(locale)) {
        "dd MMMM، yyyy"
    } else "MMMM dd, yyyy"

    val dayFullMonth: DateTimeFormatter = DateTimeFormatter
        .ofPattern(dayFullMonthFormat, locale)
        .withDecimalStyle(decimalStyle)

    /**
     * Numeric day/month, used for every language alike.
     */
    private val dayMonthFormat = "dd/MM"

    val dayMonth: DateTimeFormatter = DateTimeFormatter
        .ofPattern(dayMonthFormat, locale)
        .withDecimalStyle(decimalStyle)

    private val dayOfYearFullMonthFormat: String = if (isArabic(locale)) {
        "d MMMM"
    } else "MMMM d"

    val dayOfYearFullMonth: DateTimeFormatter = DateTimeFormatter
        .ofPattern(dayOfYearFullMonthFormat, locale)
        .withDecimalStyle(decimalStyle)

    private val dateTime24HourFormat: String = if (isArabic(locale)) {
        "d MMM، yyyy، H:mm"
    } else "MMM d, yyyy, H:mm"

    private val dateTime12HourFormat: String = if (isArabic(locale)) {
        "d MMM، yyyy، h:mm a"
    } else "MMM d, yyyy, h:mm a"

    val dateTime: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (is24HourFormat) dateTime24HourFormat else dateTime12HourFormat,
        locale
    ).withDecimalStyle(decimalStyle)

    /**
     * Has no locale, and only minute-of-hour and second are printed, so a time of 01:05:07 gives
     * "05:07" with the hour dropped.
     */
    val duration: DateTimeFormatter = DateTimeFormatter
        .ofPattern("mm:ss")
        .withDecimalStyle(decimalStyle)

    /**
     * Pads to two digits, so 5 gives "05"; fractions are rounded, since this is an integer
     * instance.
     */
    val timerFormat: NumberFormat = NumberFormat.getIntegerInstance(locale).apply {
        minimumIntegerDigits = 2
    }

    /**
     * No padding, so 5 gives "5".
     */
    val timerShortFormat: NumberFormat = NumberFormat.getIntegerInstance(locale)
        .apply { minimumIntegerDigits = 1 }

    /**
     * Compares only the language code, so any Arabic region, such as ar-SA, counts.
     */
    private fun isArabic(locale: Locale): Boolean = locale.language == ISO_LANG_AR
}
