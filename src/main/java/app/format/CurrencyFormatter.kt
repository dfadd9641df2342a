/*
 * Builds the locale's platform currency format. When that format's currency is SAR, it replaces
 * the currency symbol with a custom glyph that depends on the locale. Every other currency keeps
 * the platform symbol.
 */
package app.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {

    fun getCurrencyFormat(locale: Locale) = buildCurrencyFormat(locale)

    private fun buildCurrencyFormat(locale: Locale): DecimalFormat {
        // The cast throws ClassCastException if the platform returns a NumberFormat that is not a
        // DecimalFormat.
        val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        val currencySymbol = when (format.currency?.currencyCode) {
            "SAR" -> sarSymbol(locale)
            else -> null
        }
        if (currencySymbol == null) return format

        // decimalFormatSymbols returns a copy, so the edited symbols must be set back on the
        // format for the new symbol to take effect.
        val decimalFormatSymbols = format.decimalFormatSymbols
        decimalFormatSymbols.currencySymbol = currencySymbol
        format.decimalFormatSymbols = decimalFormatSymbols
        return format
    }

    // Non-Arabic locales get a trailing space after the symbol.
    private fun sarSymbol(locale: Locale) = when {
        locale.isArabic() -> "\ue900"
        else -> "\ue900 "
    }
}
