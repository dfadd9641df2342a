/*
 * Models a category block with a required title and optional number text; its id defaults to a new
 * C3Id when not supplied.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import actions.C3Action
import attributes.C3Id
import blocks.C3Block
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import metadata.C3Metadata
import metadata.MetadataFactory

@JsonClass(generateAdapter = true)
data class C3Category constructor(
	@Json(name = "id")
	override val id: C3Id = C3Id(),

	@Json(name = "action")
	override val action: C3Action?,

	@Json(name = "title")
	val titleAttributes: C3TextAttributes,

	@Json(name = "number")
	val numberAttributes: C3TextAttributes?

) : C3Block {
	/**
	 * Computed once per instance from the constructor properties, which are all set by then. It is
	 * excluded from data class equality, hashCode and copy.
	 */
	override val descriptor: C3Metadata = MetadataFactory.create(this)
}
