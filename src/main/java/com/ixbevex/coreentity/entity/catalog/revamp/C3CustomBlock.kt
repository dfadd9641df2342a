/*
 * Holds one custom catalog block: its identity, optional background and marker, the first item's
 * height, its items, sticky flags and width ratios, each bound to the JSON key of the same name.
 * C3CustomBlockJsonAdapter builds and writes it, relying on id being the only parameter with a
 * default.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import ui.image.Background
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Id
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3ItemHeight
import com.ixbevex.coreentity.entity.catalog.revamp.block.C3Block
import com.ixbevex.coreentity.entity.catalog.revamp.block.C3BlockItem
import com.ixbevex.coreentity.entity.catalog.revamp.info.BlockInfo
import com.ixbevex.coreentity.entity.catalog.revamp.info.BlockInfoFactory
import com.ixbevex.coreentity.utils.NullSafeList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id falls back to a new C3Id() when not given; the adapter reaches that default through the
 * defaults constructor when the JSON has no id, and every other parameter must be passed.
 */
@JsonClass(generateAdapter = true)
data class C3CustomBlock(
    @Json(name = "id")
    override val id: C3Id = C3Id(),
    @Json(name = "background")
    override val background: Background?,
    @Json(name = "markerId")
    override val markerId: String?,
    @Json(name = "firstItemHeight")
    val firstItemHeight: C3ItemHeight,
    @Json(name = "items")
    @NullSafeList
    val items: List<C3BlockItem>,
    @Json(name = "staysOnTop")
    override val staysOnTop: Boolean?,
    @Json(name = "alwaysStaysOnTop")
    override val alwaysStaysOnTop: Boolean?,
    @Json(name = "widthRatios")
    val widthRatios: List<Double>
): C3Block {
    // Built from this block when it is created; not part of equals/hashCode/toString
    private val info: BlockInfo = BlockInfoFactory.create(this)
}
