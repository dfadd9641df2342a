/*
 * Declares a block that puts an image next to a title, with an optional action, background,
 * selection and state and a required position; Moshi generates its JSON adapter, with id
 * defaulting to a fresh C3Id().
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import lk.C3Block
import mk.C3Action
import nk.C3Metadata
import nk.metadataOf
import ui.image.Background
import ok.C3Id
import app.ui.style2.C3State
import pk.C3Image
import pk.C3Position
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class C3ImageTitleAdjacently(
  @Json(name = "id")
  override val id: C3Id = C3Id(),
  @Json(name = "action")
  override val action: C3Action?,
  @Json(name = "image")
  public val image: C3Image,
  @Json(name = "background")
  public val imageBackground: Background?,
  @Json(name = "title")
  public val title: C3TextAttributes,
  @Json(name = "selection")
  public val selection: C3Selection?,
  @Json(name = "state")
  public val state: C3State?,
  @Json(name = "position")
  public val position: C3Position
) : C3Block {
    /**
     * This is computed from the finished instance during construction and declared in the class
     * body. It is therefore not part of the JSON, and it is left out of equals, hashCode, toString
     * and copy.
     */
    override val metadata: C3Metadata = metadataOf(this)
}
