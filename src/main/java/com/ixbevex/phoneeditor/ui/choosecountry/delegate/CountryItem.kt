package com.ixbevex.phoneeditor.ui.choosecountry.delegate

import com.ixbevex.coreentity.entity.country.CountryCode

/**
 * List item that shows one country row.
 */
data class CountryItem(val countryCode: CountryCode)
