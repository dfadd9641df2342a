/*
 * Data class for a marked block with an id, an optional background, an optional marker id and two
 * optional stay-on-top flags, read and written under these JSON names. If the "id" key is absent,
 * a fresh C3Id() is used.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import ui.image.Background
import attribute.C3Id
import block.C3MarkedBlock
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import metadata.C3BlockMetadata
import metadata.C3BlockMetadataFactory

@JsonClass(generateAdapter = true)
data class C3PlaceholderBlock(
  @Json(name = "id") override val id: C3Id = C3Id(),
  @Json(name = "background") override val background: Background?,
  @Json(name = "markerId") override val markerId: String?,
  @Json(name = "staysOnTop") override val staysOnTop: Boolean?,
  @Json(name = "alwaysStaysOnTop") override val alwaysStaysOnTop: Boolean?,
) : C3MarkedBlock {
  /**
   * Created from this while the instance is being built; because it is declared in the body, it is
   * left out of the data class's equals, hashCode and copy, and the adapter neither reads nor
   * writes it.
   */
  @Suppress("unused")
  private val helper: C3BlockMetadata = C3BlockMetadataFactory.create(this)
}
