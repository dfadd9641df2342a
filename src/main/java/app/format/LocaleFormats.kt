package app.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

class LocaleFormats(
    locale: Locale,
    is24Hour: Boolean,
) {
    /**
     * Base formatter derived from the system currency formatter.
     */
    val baseNumberFormat: NumberFormat = CurrencyFormatter.getCurrencyFormat(locale)

    /**
     * Clean number formatter without currency symbols.
     */
    val patternNumberFormat: NumberFormat = (baseNumberFormat as? DecimalFormat)
        ?.toPattern()
        ?.let { pattern ->
            DecimalFormat(pattern.replace("¤", "").trim(), DecimalFormatSymbols.getInstance(locale))
        }
        ?: baseNumberFormat

    /**
     * Number formatter for amounts without currency symbols, up to two fraction digits.
     */
    val amountFormat: NumberFormat = ((baseNumberFormat as? DecimalFormat)
        ?.toPattern()
        ?.let { pattern ->
            DecimalFormat(pattern.replace("¤", "").trim(), DecimalFormatSymbols.getInstance(locale))
        }
        ?: baseNumberFormat)
        .apply {
            // With these limits 12.5 prints as "12.5" and 12.0 as "12".
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }

    /**
     * Currency formatter for money amounts, up to two fraction digits.
     */
    val moneyFormat: NumberFormat = CurrencyFormatter.getCurrencyFormat(locale)
        .apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }

    /**
     * Currency formatter that keeps one to two fraction digits.
     */
    val decimalFormat: NumberFormat = CurrencyFormatter.getCurrencyFormat(locale).apply {
        // At least one fraction digit is kept, so 12 prints as "12.0".
        minimumFractionDigits = 1
        maximumFractionDigits = 2
    }

    /**
     * Formatter for generic numeric values.
     */
    val genericNumberFormat: NumberFormat = NumberFormat.getInstance(locale)

    /**
     * Formatter that keeps a single decimal place.
     */
    val oneDecimalFormat: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
        (this as? DecimalFormat)?.applyPattern("0.0")
    }

    /**
     * Formatter that keeps a single decimal place without grouping separators.
     */
    val rawOneDecimalFormat: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
        (this as? DecimalFormat)?.applyPattern("0.0")
    }

    /**
     * Formatter that caps at two fraction digits and omits trailing zeros.
     */
    val twoDigitOptionalFormat: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
        (this as? DecimalFormat)?.applyPattern("#.##")
    }

    /**
     * Formatter that caps at one fraction digit and omits trailing zeros.
     */
    val oneDigitOptionalFormat: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
        (this as? DecimalFormat)?.applyPattern("#.#")
    }

    /**
     * DecimalStyle that swaps digits for Arabic-Indic glyphs when required.
     */
    private val decimalStyle: DecimalStyle = DecimalStyle.of(locale)

    /**
     * Time-only formatter (e.g. 9:41 AM) that respects locale and decimal style.
     */
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (is24Hour) "H:mm" else "h:mm a",
        locale,
    ).withDecimalStyle(decimalStyle)

    /**
     * Combined pattern for date + weekday (e.g. Arabic style "9 Nov, Thu").
     */
    val dateWeekdayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (locale.isArabic()) "d MMM, EEE" else "EEE, MMM d",
        locale,
    ).withDecimalStyle(decimalStyle)

    /**
     * Pattern to extract AM/PM in the locale format.
     */
    val amPmFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("a", locale)

    /**
     * Date + time formatter (e.g. "Nov 9, 9:41 AM") that follows locale conventions.
     */
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        when {
            // Arabic patterns use the Arabic comma "،" as the separator.
            locale.isArabic() -> if (is24Hour) "d MMM، H:mm" else "d MMM، h:mm a"
            else -> if (is24Hour) "MMM d, H:mm" else "MMM d, h:mm a"
        },
        locale,
    ).withDecimalStyle(decimalStyle)

    /**
     * Full weekday name (e.g. "Thursday").
     */
    val weekdayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE", locale)
        .withDecimalStyle(decimalStyle)

    /**
     * Default full date pattern (e.g. "Nov 09, 2025").
     */
    private val datePattern = if (locale.isArabic()) "dd MMM، yyyy" else "MMM dd, yyyy"

    /**
     * Formatter for the default full date pattern.
     */
    val fullDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(datePattern, locale)
        .withDecimalStyle(decimalStyle)

    /**
     * Numeric day.month.year pattern (e.g. "09.11.2025").
     */
    val dottedDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", locale)
        .withDecimalStyle(decimalStyle)

    /**
     * Short date pattern (e.g. "Nov 9" for English or "9 Nov" for Arabic).
     */
    val shortDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (locale.isArabic()) "d MMM" else "MMM d",
        locale,
    ).withDecimalStyle(decimalStyle)

    /**
     * Long date pattern (e.g. "November 09, 2025").
     */
    val longDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (locale.isArabic()) "dd MMMM، yyyy" else "MMMM dd, yyyy",
        locale,
    ).withDecimalStyle(decimalStyle)

    /**
     * Slash-separated day and month (e.g. "09/11"), day first in every language.
     */
    private val slashDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd/MM",
        locale,
    ).withDecimalStyle(decimalStyle)

    /**
     * Long month and day (e.g. "November 9").
     */
    val monthDayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (locale.isArabic()) "d MMMM" else "MMMM d",
        locale,
    ).withDecimalStyle(decimalStyle)

    /**
     * 24-hour date and time pattern (e.g. "Nov 9, 2025, 9:41").
     */
    private val dateTimePattern: String = if (locale.isArabic()) "d MMM، yyyy، H:mm" else "MMM d, yyyy, H:mm"

    private val dateTimeAmPmPattern: String = if (locale.isArabic()) {
        "d MMM، yyyy، h:mm a"
    } else {
        "MMM d, yyyy, h:mm a"
    }

    /**
     * Picks the 24-hour or AM/PM pattern once at construction; a change in the setting needs a new
     * instance.
     */
    val dateTimeDetailFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (is24Hour) dateTimePattern else dateTimeAmPmPattern,
        locale,
    ).withDecimalStyle(decimalStyle)

    /**
     * Duration formatter that avoids localized separators (always mm:ss).
     */
    val durationFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("mm:ss")
        .withDecimalStyle(decimalStyle)

    /**
     * Integer formatter padded to at least two digits.
     */
    val twoDigitIntegerFormat: NumberFormat = NumberFormat.getIntegerInstance(locale)
        .apply {
            // Pads single digits, so 5 prints as "05".
            minimumIntegerDigits = 2
        }

    /**
     * Integer-only formatter with at least one digit.
     */
    val integerFormat: NumberFormat = NumberFormat.getIntegerInstance(locale)
        .apply {
            minimumIntegerDigits = 1
        }
}
