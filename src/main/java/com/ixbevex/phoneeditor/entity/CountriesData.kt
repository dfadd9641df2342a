/*
 * Groups country codes into a list kept in its given order and a list that can be sorted.
 */
package com.ixbevex.phoneeditor.entity

import com.ixbevex.coreentity.entity.country.CountryCode

data class CountriesData(
    val notSortable: List<CountryCode>,
    val sortable: List<CountryCode>,
)
