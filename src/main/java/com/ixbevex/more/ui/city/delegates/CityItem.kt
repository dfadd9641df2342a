/*
 * One city list row: a locale entry plus a recent flag.
 */
package com.ixbevex.more.ui.city.delegates

import com.ixbevex.coreentity.entity.locale.WelleLor

data class CityItem(val welleLor: WelleLor, val isRecent: Boolean) {
    /**
     * Matches on id and recent flag only, ignoring other fields.
     */
    fun isSame(cityItem: CityItem): Boolean {
        return welleLor.id == cityItem.welleLor.id && isRecent == cityItem.isRecent
    }
}
