/*
 * Derives a one-letter uppercase header from a country code's name.
 */
package com.ixbevex.phoneeditor.entity

import com.ixbevex.coreentity.entity.country.CountryCode

/**
 * Leading spaces are skipped, so " france" gives "F"; a blank name gives an empty header.
 */
val CountryCode.header: String
    get() = name.trimStart().firstOrNull()?.uppercaseChar()?.toString() ?: ""
