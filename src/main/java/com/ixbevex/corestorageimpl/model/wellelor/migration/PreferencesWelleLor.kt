/*
 * Holds an id, a name, a time zone, a language, optional boundaries and a center location, all as
 * read-only properties.
 */
package com.ixbevex.corestorageimpl.model.wellelor.migration

internal class PreferencesWelleLor(
    val id: String,
    val name: String,
    val timeZone: String,
    val lang: PreferencesLanguage,
    val boundaries: PreferencesBoundaries?,
    val center: PreferencesLocation
)
