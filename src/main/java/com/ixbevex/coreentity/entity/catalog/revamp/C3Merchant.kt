/*
 * Catalog block with required merchant content and an optional action; id falls back to C3Id()
 * when not given, and metadata, derived from the instance in the class body, lies outside equals
 * and hashCode.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import action.C3Action
import attribute.C3Id
import block.C3Block
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3MerchantContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import metadata.C3Metadata
import metadata.createMetadata

@JsonClass(generateAdapter = true)
data class C3Merchant(
    @Json(name = "id") override val id: C3Id = C3Id(),
    @Json(name = "action") override val action: C3Action?,
    @Json(name = "merchant") val merchant: C3MerchantContent
) : C3Block {
    override val metadata: C3Metadata = createMetadata(this)
}
