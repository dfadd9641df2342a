/*
 * Holds included and excluded areas, each given as a list of location lists.
 */
package com.ixbevex.corestorageimpl.model.wellelor.migration

internal class PreferencesBoundaries(
    val included: List<List<PreferencesLocation>>,
    val excluded: List<List<PreferencesLocation>>
)
