/*
 * Models a capsule block of the revamped catalog as Moshi maps it from JSON. The JSON key "text"
 * maps to textAttributes, and every field except id is nullable. The generated adapter below
 * supplies the default C3Id when the key is missing.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import actions.C3Action
import ui.image.ImageViewState.Asset
import ui.image.Background
import attributes.C3Id
import app.ui.style2.C3State
import blocks.C3Block
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import metadata.C3Metadata
import metadata.MetadataFactory

@JsonClass(generateAdapter = true)
data class C3Capsule constructor(
	@Json(name = "id")
	override val id: C3Id = C3Id(),

	@Json(name = "action")
	override val action: C3Action?,

	@Json(name = "background")
	val background: Background?,

	@Json(name = "text")
	val textAttributes: C3TextAttributes?,

	@Json(name = "asset")
	val asset: Asset?,

	@Json(name = "selection")
	val selection: C3Selection?,

	@Json(name = "state")
	val state: C3State?,

	@Json(name = "aspectRatio")
	val aspectRatio: Float?

) : C3Block {
	/**
	 * Declared in the body, so it is built after all constructor properties are set. It is also
	 * left out of the data class equals, hashCode, copy and toString.
	 */
	override val descriptor: C3Metadata = MetadataFactory.create(this)
}
