/*
 * Describes a scrollable block that holds a list of child blocks plus optional layout and pinning
 * settings, all read by Moshi's generated adapter. When the JSON has no id, the id defaults to a
 * fresh C3Id. Its scroll metadata is derived from the finished instance once, at construction.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.utils.NullSafeList
import block.C3Autoscroll
import block.C3Block
import block.C3ScrollableBlock
import metadata.C3ScrollMetadata
import metadata.C3ScrollMetadataFactory
import ui.image.Background
import attribute.C3Id
import attribute.C3ItemHeight
import attribute.C3VisibleCount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3ScrollBlock(
    @Json(name = "id") override val id: C3Id = C3Id(),
    @Json(name = "background") override val background: Background?,
    @Json(name = "markerId") override val markerId: String?,
    @Json(name = "itemHeight") val itemHeight: C3ItemHeight?,
    @Json(name = "items") @NullSafeList val items: List<C3Block>,
    @Json(name = "staysOnTop") override val staysOnTop: Boolean?,
    @Json(name = "alwaysStaysOnTop") override val alwaysStaysOnTop: Boolean?,
    @Json(name = "firstItemIsPinned") val firstItemIsPinned: Boolean?,
    @Json(name = "visibleCount") val visibleItems: C3VisibleCount?,
    @Json(name = "autoscroll") val autoscroll: C3Autoscroll?
) : C3ScrollableBlock {
    /**
     * The factory receives the block after all constructor properties are set. Being private and
     * outside the primary constructor, this field takes no part in equals, hashCode, copy or
     * toString.
     */
    private val extra: C3ScrollMetadata = C3ScrollMetadataFactory.create(this)
}
