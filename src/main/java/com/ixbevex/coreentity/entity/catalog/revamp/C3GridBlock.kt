/*
 * Holds a grid block: the same identity, background, marker and sticky fields as C3CustomBlock,
 * plus an optional item height, a list of items, a column count and an optional partial-row
 * policy. Each value maps to the JSON key of the same name, Moshi generates its adapter from the
 * JsonClass annotation, and each instance builds its BlockInfo from itself on construction.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import ui.image.Background
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Id
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3ItemHeight
import com.ixbevex.coreentity.entity.catalog.revamp.block.C3Block
import com.ixbevex.coreentity.entity.catalog.revamp.block.C3BlockItem
import com.ixbevex.coreentity.entity.catalog.revamp.block.C3PartialRowPolicy
import com.ixbevex.coreentity.entity.catalog.revamp.info.BlockInfo
import com.ixbevex.coreentity.entity.catalog.revamp.info.BlockInfoFactory
import com.ixbevex.coreentity.utils.NullSafeList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike C3CustomBlock, the item height here is nullable. columns is a non-null Int with no
 * default, just like items, while id falls back to a new C3Id() when it is not given.
 */
@JsonClass(generateAdapter = true)
data class C3GridBlock(
    @Json(name = "id")
    override val id: C3Id = C3Id(),
    @Json(name = "background")
    override val background: Background?,
    @Json(name = "markerId")
    override val markerId: String?,
    @Json(name = "itemHeight")
    val itemHeight: C3ItemHeight?,
    @Json(name = "items")
    @NullSafeList
    val items: List<C3BlockItem>,
    @Json(name = "staysOnTop")
    override val staysOnTop: Boolean?,
    @Json(name = "alwaysStaysOnTop")
    override val alwaysStaysOnTop: Boolean?,
    @Json(name = "columns")
    val columns: Int,
    @Json(name = "partialRowPolicy")
    val partialRowPolicy: C3PartialRowPolicy?
): C3Block {
    // Built from this block when it is created; not part of equals/hashCode/toString
    private val info: BlockInfo = BlockInfoFactory.create(this)
}
