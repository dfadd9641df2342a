/*
 * Splits a country list into a pinned top group and the remaining countries. With no query,
 * countries whose iso2 is in the environment's allowed list go on top, ordered by their position
 * in that list. With a query, nothing is pinned and the rest is filtered by a case-insensitive
 * name match.
 */
package countryselect

import app.meta.Environment
import com.ixbevex.coreentity.entity.country.CountryCode
import countries.CountriesData

class CountryFilter(environment: Environment) {

    private companion object {
        private val APP_ALLOWED_COUNTRIES_CODES = listOf(
            "SA", "US", "IN"
        )

        private val SANDBOX_ALLOWED_COUNTRIES_CODES = listOf(
            "SA", "US", "IN", "RU", "UA"
        )
    }

    /**
     * Sandbox pins a longer list. Every other environment uses the shorter one.
     */
    private val allowedCodes = if (environment == Environment.SANDBOX) {
        SANDBOX_ALLOWED_COUNTRIES_CODES
    } else {
        APP_ALLOWED_COUNTRIES_CODES
    }

    /**
     * Codes in the allowed list sort by their index and precede unlisted codes. For example, with
     * SA, US, IN, comparing IN to US gives indices 2 and 1, so IN returns 1 and sorts after US.
     */
    private fun compareCountries(it: CountryCode, other: CountryCode): Int {
        val index1 = allowedCodes.indexOf(it.iso2)
        val index2 = allowedCodes.indexOf(other.iso2)

        return when {
            index1 != -1 && index2 != -1 -> if (index1 < index2) -1 else 1
            index1 != -1 -> -1
            else -> 1
        }
    }

    fun filterCountries(countries: List<CountryCode>, query: String? = null): CountriesData {
        val topCountries = if (query.isNullOrEmpty()) {
            countries.filter {
                it.iso2 in allowedCodes
            }.sortedWith { it, other -> compareCountries(it, other) }

        } else emptyList()

        val otherCountries = countries
            .filter { query.isNullOrEmpty() || it.name.contains(query, ignoreCase = true) }
            .toMutableList()
            .apply {
                // This removes pinned countries so they are not listed twice. With a query,
                // topCountries is empty and nothing is removed.
                removeAll(topCountries)
            }

        return CountriesData(
            topCountries = topCountries,
            otherCountries = otherCountries
        )
    }
}
