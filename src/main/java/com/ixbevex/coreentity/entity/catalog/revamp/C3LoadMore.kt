/*
 * Catalog block with an optional action and a required title; id defaults to C3Id() when omitted,
 * and metadata is built from the instance in the class body.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import action.C3Action
import attribute.C3Id
import block.C3Block
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import metadata.C3Metadata
import metadata.createMetadata

@JsonClass(generateAdapter = true)
data class C3LoadMore(
    @Json(name = "id" ) override val id: C3Id = C3Id(),
    @Json(name = "action") override val action: C3Action?,
    @Json(name = "title") val title: C3TextAttributes
) : C3Block {
    override val metadata: C3Metadata = createMetadata(this)
}
