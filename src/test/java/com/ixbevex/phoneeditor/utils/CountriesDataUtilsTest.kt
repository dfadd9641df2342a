package com.ixbevex.phoneeditor.utils

import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.country.CountryCode
import org.junit.Assert.assertEquals
import org.junit.Test

/** The country chooser's lists: pinned countries first without a query, name matches only with one. */
class CountriesDataUtilsTest {

    private fun country(iso2: String, name: String) = CountryCode(iso2, iso2 + "X", name, "+1", null)

    private val countries = listOf(
        country("OM", "Oman"), country("IN", "India"), country("UA", "Ukraine"),
        country("US", "United States"), country("SA", "Saudi Arabia"),
    )

    @Test
    fun pinsTheCountriesOfTheEnvironmentInTheirOrder() {
        val production = CountriesDataUtils(AppEnvironment.PRODUCTION).createCountriesData(countries)
        assertEquals(listOf("SA", "US", "IN"), production.notSortable.map { it.iso2 })
        assertEquals(listOf("OM", "UA"), production.sortable.map { it.iso2 })

        val sandbox = CountriesDataUtils(AppEnvironment.SANDBOX).createCountriesData(countries)
        assertEquals(listOf("SA", "US", "IN", "UA"), sandbox.notSortable.map { it.iso2 })
    }

    @Test
    fun aQueryMatchesNamesIgnoringCaseAndPinsNothing() {
        val data = CountriesDataUtils(AppEnvironment.PRODUCTION).createCountriesData(countries, "uni")
        assertEquals(emptyList<String>(), data.notSortable.map { it.iso2 })
        assertEquals(listOf("US"), data.sortable.map { it.iso2 })
    }
}
