/*
 * Formats values for display, switching to Arabic digits when isRtl is set.
 */
package com.ixbevex.toyou.android.utils

import java.text.NumberFormat
import java.util.Locale

object NumberUtils {

    private const val COUNTRY_AR = "SA"
    private const val LANG_AR = "ar"

    @JvmStatic
    fun <T> formatNumberWithRtl(value: T, isRtl: Boolean): String {
        // Strings are mapped character by character and keep non-digits, so "12:05" becomes
        // "١٢:٠٥". Other values go through the Saudi Arabic NumberFormat, which accepts only
        // numbers. Without RTL every value is just toString.
        return if (isRtl && value is String) {
            convertToArabicString(value.toString())
        } else if (isRtl) {
            NumberFormat.getInstance(Locale(LANG_AR, COUNTRY_AR)).format(value)
        } else {
            value.toString()
        }
    }

    private fun convertToArabicString(input: String): String {
        val stringCharacters = mapOf(
            '1' to "١",
            '2' to "٢",
            '3' to "٣",
            '4' to "٤",
            '5' to "٥",
            '6' to "٦",
            '7' to "٧",
            '8' to "٨",
            '9' to "٩",
            '0' to "٠"
        )
        return input.map { stringCharacters.getOrElse(it) { it } }.joinToString(separator = "")
    }
}
