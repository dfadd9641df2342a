/*
 * Holds one catalog block with an image, a title text and an optional action, background,
 * selection and state, read from JSON by a Moshi-generated adapter. The JSON name "background"
 * fills imageBackground, and a missing id falls back to a new C3Id. Its tracking metadata is
 * computed once per instance from the instance itself.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Selection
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
data class C3ElnoVio(
    @Json(name = "id")
    override val id: C3Id = C3Id(),

    @Json(name = "action")
    override val action: C3Action?,

    @Json(name = "image")
    val image: C3Image,

    @Json(name = "background")
    val imageBackground: Background?,

    @Json(name = "title")
    val title: C3TextAttributes,

    @Json(name = "selection")
    val selection: C3Selection?,

    @Json(name = "state")
    val state: C3State?
) : C3Block {
    /**
     * Initialized after every constructor property is assigned, so createMetadata sees all of
     * them; as a body property it stays out of equals and hashCode, and copy computes it again.
     */
    override val tracking: C3Metadata =
        createMetadata(this)

    override fun toString(): String {
        return "C3ElnoVio(id=$id, " +
                "action=$action, " +
                "image=$image, " +
                "imageBackground=$imageBackground, " +
                "title=$title, " +
                "selection=$selection, " +
                "state=$state)"
    }
}
