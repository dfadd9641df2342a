/*
 * Describes a view-all block with a required title and image, an optional action and background,
 * and metadata built from the finished instance.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import action.C3Action
import ui.image.Background
import attribute.C3Id
import block.C3Block
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import image.C3Image
import metadata.C3Metadata
import metadata.MetadataDefaults

@JsonClass(generateAdapter = true)
data class C3ViewAll(
  @Json(name = "id") override val id: C3Id = C3Id(),
  @Json(name = "action") override val action: C3Action?,
  @Json(name = "background") val background: Background?,
  @Json(name = "title") val title: C3TextAttributes,
  @Json(name = "image") val image: C3Image
) : C3Block {

  /**
   * Because it is a body property, it is not part of equals or copy parameters and is recomputed
   * for each instance.
   */
  override val metadata: C3Metadata = MetadataDefaults.build(this)
}
