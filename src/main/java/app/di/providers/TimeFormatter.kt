package app.di.providers

import java.text.NumberFormat
import java.util.Locale

/*
Formats a value for display.
With Arabic digits requested, strings get their Western digits (0-9) replaced by
Eastern Arabic digits (٠١٢٣٤٥٦٧٨٩) and other values are formatted with the ar-SA locale;
otherwise the value's string form is returned.
*/
object TimeFormatter {


    /**
     Formats the value, using Eastern Arabic digits when arg_toArabicDigits is set.
     */
    @JvmStatic
    fun formatLocalized(arg_time: Any?,arg_toArabicDigits: Boolean): String {



        val isArabic = arg_toArabicDigits


        return when {
            // Strings keep their text and only get digits swapped, e.g. "12:30" becomes "١٢:٣٠".
            isArabic && arg_time is String -> {
                val western = arg_time.toString()
                toArabicDigits(western)
            }
            // Non-string values go to NumberFormat, which throws IllegalArgumentException for
            // types it cannot format, such as null.
            isArabic ->
            { NumberFormat.getInstance(Locale("ar", "SA")).format(arg_time) }
            else -> { arg_time.toString() }
        }


    }



    private val arabicDigits = charArrayOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')

    private fun toArabicDigits(value: String): String {
        val builder = StringBuilder()
        for (chr in value.toCharArray()) {
            if (chr in '0'..'9') {
                // The offset from '0' picks the matching digit: '7' - '0' = 7.
                builder.append(arabicDigits[chr - '0'])
            } else {
                builder.append(chr)
            }
        }
        return builder.toString()
    }




}
