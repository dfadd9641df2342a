/*
 * Data class for a product block with an id, an optional action and required product content,
 * mapped to the JSON names "id", "action" and "product". The id defaults to a fresh C3Id() when
 * JSON omits it.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import action.C3Action
import attribute.C3Id
import block.C3Block
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3ProductContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import metadata.C3Metadata
import metadata.C3MetadataFactory

@JsonClass(generateAdapter = true)
data class C3Product(
  @Json(name = "id") override val id: C3Id = C3Id(),
  @Json(name = "action") override val action: C3Action?,
  @Json(name = "product") val product: C3ProductContent,
) : C3Block {
  /**
   * Overrides the C3Block member and is built from this during construction; as a body property,
   * it is outside equals, copy and the adapter's JSON.
   */
  @Suppress("unused")
  override val helper: C3Metadata = C3MetadataFactory.create(this)
}
