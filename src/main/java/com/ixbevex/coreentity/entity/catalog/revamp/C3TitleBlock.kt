/*
 * Holds a title block's JSON-mapped properties and derives its metadata once for each instance
 * from those properties.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import ui.image.Background
import attribute.C3Id
import block.C3Titled
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TitleComponent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import metadata.BlockMetadata
import metadata.MetadataFactory

@JsonClass(generateAdapter = true)
data class C3TitleBlock(
    @Json(name = "id") override val id: C3Id = C3Id(),
    @Json(name = "background") override val background: Background?,
    @Json(name = "markerId") override val markerId: String?,
    @Json(name = "component") val component: C3TitleComponent?,
    @Json(name = "staysOnTop") override val staysOnTop: Boolean?,
    @Json(name = "alwaysStaysOnTop") override val alwaysStaysOnTop: Boolean?,
    @Json(name = "text") val text: C3TextAttributes
) : C3Titled {

    /**
     * Because it is declared in the body, Kotlin leaves it out of equals, hashCode, toString and
     * the copy parameters; it runs after all constructor properties are set, and copy recomputes
     * it.
     */
    override val metadata: BlockMetadata = MetadataFactory.create(this)
}
