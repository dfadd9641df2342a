/*
 * Adds a Locale check for whether its language code is Arabic.
 */
package app.format

import java.util.Locale

fun Locale.isArabic(): Boolean = this.language == "ar"
