/*
 * Shared ISO language codes in lowercase, to match Locale.language, and uppercase country codes.
 */
package com.ixbevex.coreentity.entity.locale

const val ISO_LANG_EN = "en"
const val ISO_LANG_AR = "ar"

const val ISO_COUNTRY_UNITED_STATES = "US"
const val ISO_COUNTRY_UKRAINE = "UA"
const val ISO_COUNTRY_RUSSIA = "RU"
const val ISO_COUNTRY_INDIA = "IN"
const val ISO_COUNTRY_SAUDI_ARABIA = "SA"
