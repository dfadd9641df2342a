/*
 * Holds a catalog block that shows a title over an image, with an optional action, image
 * background, title background, selection and state. C3ImageTitleOverJsonAdapter reads and writes
 * it under the JSON names given here. An id absent from JSON becomes a new C3Id. The tracking
 * metadata is built once per instance from the instance's own fields.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3TitleBackground
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import ui.image.Background
import ok.C3Id
import app.ui.style2.C3State
import mk.C3Action
import nk.C3Metadata
import nk.createMetadata
import pk.C3Image
import lk.C3Block
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3ImageTitleOver(
    @Json(name = "id")
    override val id: C3Id = C3Id(),

    @Json(name = "action")
    override val action: C3Action?,

    @Json(name = "image")
    val image: C3Image,

    @Json(name = "background")
    val background: Background?,

    @Json(name = "title")
    val title: C3TextAttributes,

    @Json(name = "titleBackground")
    val titleBackground: C3TitleBackground?,

    @Json(name = "selection")
    val selection: C3Selection?,

    @Json(name = "state")
    val state: C3State?
) : C3Block {
    /**
     * Runs after every constructor property is set, so createMetadata(this) sees them all; being
     * outside the constructor, it takes no part in equals or hashCode.
     */
    override val tracking: C3Metadata =
        createMetadata(this)

    /**
     * Prints only the eight constructor fields and leaves tracking out.
     */
    override fun toString(): String {
        return "C3ImageTitleOver(id=$id, " +
                "action=$action, " +
                "image=$image, " +
                "background=$background, " +
                "title=$title, " +
                "titleBackground=$titleBackground, " +
                "selection=$selection, " +
                "state=$state)"
    }
}
