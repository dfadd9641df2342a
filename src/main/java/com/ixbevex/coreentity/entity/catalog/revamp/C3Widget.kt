package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3TitleBackground
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import block.C3Block
import action.C3Action
import metadata.C3Metadata
import metadata.createC3Metadata
import ui.image.Background
import attribute.C3Id
import image.C3Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Catalog widget block.
 *
 * @property image image of the widget
 * @property title title attributes
 * @property subtitle subtitle attributes
 * @property imageBackground background of the image, serialized as "background"
 * @property action action of the widget
 * @property aspectRatio aspect ratio of the widget
 */
@JsonClass(generateAdapter = true)
data class C3Widget(

    @Json(name = "id")
    override val id: C3Id = C3Id(),

    @Json(name = "action")
    override val action: C3Action?,

    @Json(name = "image")
    val image: C3Image?,

    @Json(name = "background")
    val imageBackground: Background,

    @Json(name = "subtitle")
    val subtitle: C3TextAttributes?,

    @Json(name = "subtitleBackground")
    val subtitleBackground: C3TitleBackground?,

    @Json(name = "title")
    val title: C3TextAttributes?,

    @Json(name = "titleBackground")
    val titleBackground: C3TitleBackground?,

    @Json(name = "aspectRatio")
    val aspectRatio: Float?
) : C3Block {
    val lazyBinding: C3Metadata = createC3Metadata()
}
