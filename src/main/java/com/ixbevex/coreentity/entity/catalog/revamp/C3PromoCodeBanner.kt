/*
 * Describes a promo-code banner block that Moshi reads and writes through its generated adapter.
 * When the JSON has no id, the id defaults to a fresh C3Id. The banner's metadata is derived from
 * the finished instance once, at construction.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.content.C3PromoCode
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3Timer
import block.C3Block
import action.C3Action
import metadata.C3Metadata
import metadata.C3MetadataFactory
import ui.image.Background
import attribute.C3Id
import attribute.TextColor
import image.C3Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3PromoCodeBanner(
    @Json(name = "id") override val id: C3Id = C3Id(),
    @Json(name = "action") override val action: C3Action?,
    @Json(name = "image") val image: List<C3Image>?,
    @Json(name = "background") val background: Background,
    @Json(name = "label") val label: C3TextAttributes?,
    @Json(name = "message") val message: C3TextAttributes,
    @Json(name = "promoCode") val promoCode: C3PromoCode?,
    @Json(name = "timer") val timer: C3Timer?,
    @Json(name = "navIconColor") val navIconColor: TextColor,
    @Json(name = "counter") val counter: String?
) : C3Block {
    /**
     * This runs in the class body after every constructor property is assigned, so the factory
     * sees a complete banner. Because it sits outside the primary constructor, equals, hashCode,
     * copy and toString leave it out, and the adapter neither reads nor writes it.
     */
    override val extra: C3Metadata = C3MetadataFactory.create(this)
}
