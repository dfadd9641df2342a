/*
 * Pairs a WelleLor with a recent flag; isSameCityAs compares only the entity id and the flag.
 */
package app.util.singleton

import com.ixbevex.coreentity.entity.locale.WelleLor

data class CityItem(
    val welleLor: WelleLor,
    val isRecent: Boolean
) {
    fun isSameCityAs(cityItem: CityItem): Boolean {
        return (welleLor.id == cityItem.welleLor.id && isRecent == cityItem.isRecent)
    }
}
