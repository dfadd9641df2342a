package app.decoder

import com.ixbevex.coreentity.entity.catalog.C3ItemAnalyticsData

/**
 * Where a catalog item stands, as its analytics report it: the section and the position in it
 * (from the item's C3ItemAnalyticsData). Either may be absent.
 */
data class ItemAnalyticsData(
    val positionInfo: PositionInfo?,
) {
    data class PositionInfo(
        val section: String?,
        val index: Int?,
    )
}

fun C3ItemAnalyticsData.toItemAnalyticsData(): ItemAnalyticsData =
    ItemAnalyticsData(sectionProperties?.let { ItemAnalyticsData.PositionInfo(it.section, it.position) })
