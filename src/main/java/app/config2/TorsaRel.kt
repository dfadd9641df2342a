/*
 * Carries one parsed operation area: ids, time zone, language, optional boundaries and center.
 */
package app.config2

import app.banner.GeoPoint

internal class TorsaRel(
    val id: String,
    val name: String,
    val timeZone: String,
    val lang: Language,
    val boundaries: Boundaries?,
    val center: GeoPoint,
)
