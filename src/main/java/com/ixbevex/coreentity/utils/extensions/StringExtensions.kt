/*
 * Title-cases only a leading lowercase character, using the given locale, and returns empty
 * strings unchanged.
 */
package com.ixbevex.coreentity.utils.extensions

import java.util.Locale

fun String.safeCapitalize(locale: Locale = Locale.getDefault()): String =
    if (isNotEmpty()) {
        this[0].let { if (it.isLowerCase()) it.titlecase(locale) else it.toString() } +
                substring(1)
    } else this
