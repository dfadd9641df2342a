/*
 * Splits countries for a picker into a pinned group and the remaining list, matching them by ISO-2
 * code. The environment given to the constructor sets the pinned codes, and SANDBOX adds two more.
 * createCountriesData pins countries only when there is no query, filters all countries by name,
 * and removes the pinned ones from the second list so that no country appears in both.
 */
package com.ixbevex.phoneeditor.utils

import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.phoneeditor.entity.CountriesData

class CountriesDataUtils(environment: AppEnvironment) {

    /**
     * The order of the adds sets the pinned display order: SA, US, IN, and in SANDBOX also RU and
     * UA.
     */
    private val notSortableCountries = buildList {
        if (environment == AppEnvironment.SANDBOX) {
            add(ISO_SAUDI_ARABIA)
            add(ISO_UNITED_STATES)
            add(ISO_INDIA)
            add(ISO_RUSSIA)
            add(ISO_UKRAINE)
        } else {
            add(ISO_SAUDI_ARABIA)
            add(ISO_UNITED_STATES)
            add(ISO_INDIA)
        }
    }

    fun createCountriesData(countries: List<CountryCode>, query: String? = null): CountriesData {
        // With a non-empty query nothing is pinned, so every matching country stays in the second
        // list.
        val sortableCountries = if (query.isNullOrEmpty()) {
            countries
                .filter { notSortableCountries.contains(it.iso2) }
                .sortedWith { c1, c2 -> compareNotSortable(c1, c2) }
        } else {
            emptyList()
        }
        val allCountries = countries
            .filter { country -> query.isNullOrEmpty() || country.name.contains(query, ignoreCase = true) }
            .toMutableList()

        allCountries.removeAll(sortableCountries)
        return CountriesData(sortableCountries, allCountries)
    }

    /**
     * Returns -1 when c1 is pinned and either c2 is not pinned or c1 has the lower index;
     * otherwise it returns 1, and never 0. For US (index 1) against SA (index 0), 1 < 0 is false,
     * so the result is 1 and SA sorts first.
     */
    private fun compareNotSortable(c1: CountryCode, c2: CountryCode): Int {
        val notSortableIndex1 = notSortableCountries.indexOf(c1.iso2)
        val notSortableIndex2 = notSortableCountries.indexOf(c2.iso2)

        return if (
            if (notSortableIndex1 != -1 && notSortableIndex2 != -1) notSortableIndex1 < notSortableIndex2
            else notSortableIndex1 != -1
        ) {
            -1
        } else {
            1
        }
    }

    private companion object {
        // TODO hardcoded countries
        const val ISO_SAUDI_ARABIA = "SA"
        const val ISO_UNITED_STATES = "US"
        const val ISO_INDIA = "IN"
        const val ISO_RUSSIA = "RU"
        const val ISO_UKRAINE = "UA"
    }
}
