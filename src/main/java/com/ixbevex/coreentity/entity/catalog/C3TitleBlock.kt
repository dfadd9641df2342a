/*
 * Holds a title block read from JSON, where only the text attributes are required, and builds its
 * layout value once from the finished object.
 */
package com.ixbevex.coreentity.entity.catalog

import app.ui.style2.C3Background
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.ixbevex.coreentity.entity.catalog.content.C3TitleComponent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.decoder.BlockLayout
import app.decoder.BlockLayoutFactory
import app.catalog.model.CatalogItemLabel

@JsonClass(generateAdapter = true)
data class C3TitleBlock(
    @Json(name = "id") override val id: Id = Id(),
    @Json(name = "background") override val background: C3Background?,
    @Json(name = "markerId") override val markerId: String?,
    @Json(name = "component") val component: C3TitleComponent?,
    @Json(name = "staysOnTop") override val staysOnTop: Boolean?,
    @Json(name = "alwaysStaysOnTop") override val alwaysStaysOnTop: Boolean?,
    @Json(name = "text") val text: C3TextAttributes
) : CatalogItemLabel {
    /**
     * As a body property it is left out of equals and hashCode, and the JSON adapter neither reads
     * nor writes it.
     */
    val blockState: BlockLayout? = BlockLayoutFactory.create(this)
}
