/*
 * Reads and writes C3Capsule for Moshi, handing each field to an adapter fetched once from the
 * Moshi instance at construction. fromJson walks the object and records in a bit mask whether id
 * was present. It then either calls the constructor directly or goes through the Kotlin defaults
 * constructor, so a missing id gets its default. toJson writes all eight names in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import actions.C3Action
import ui.image.ImageViewState.Asset
import ui.image.Background
import attributes.C3Id
import app.ui.style2.C3State
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class C3CapsuleJsonAdapter(
	moshi: Moshi
) : JsonAdapter<C3Capsule>() {
	/**
	 * The order fixes the indices that selectName returns, 0 for id up to 7 for aspectRatio, and
	 * these match the branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id",
		"action",
		"background",
		"text",
		"asset",
		"selection",
		"state",
		"aspectRatio"
	)

	private val idAdapter: JsonAdapter<C3Id> = moshi.adapter(
		C3Id::class.java,
		emptySet(), "id"
	)

	private val actionAdapter: JsonAdapter<C3Action?> = moshi.adapter(
		C3Action::class.java,
		emptySet(), "action"
	)

	private val backgroundAdapter: JsonAdapter<Background?> = moshi.adapter(
		Background::class.java,
		emptySet(), "background"
	)

	private val textAttributesAdapter: JsonAdapter<C3TextAttributes?> = moshi.adapter(
		C3TextAttributes::class.java,
		emptySet(), "textAttributes"
	)

	private val assetAdapter: JsonAdapter<Asset?> = moshi.adapter(
		Asset::class.java,
		emptySet(), "asset"
	)

	private val selectionAdapter: JsonAdapter<C3Selection?> = moshi.adapter(
		C3Selection::class.java,
		emptySet(), "selection"
	)

	private val stateAdapter: JsonAdapter<C3State?> = moshi.adapter(
		C3State::class.java,
		emptySet(), "state"
	)

	private val aspectRatioAdapter: JsonAdapter<Float> = moshi.adapter(java.lang.Float::class.java,
		emptySet(), "aspectRatio"
	)

	/**
	 * Looked up reflectively the first time an object lacks id, then reused. Volatile makes the
	 * cached reference visible across threads, and a race only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<C3Capsule>? = null

	override fun toString(): String = buildString(31) {
		append("GeneratedJsonAdapter(").append("C3Capsule").append(')')
	}

	override fun fromJson(reader: JsonReader): C3Capsule? {
		// All bits set means every defaulted parameter still needs its default. Only bit 0, for
		// id, is ever cleared.
		var mask: Int = -1

		reader.beginObject()

		var id: C3Id? = null
		var action: C3Action? = null
		var background: Background? = null
		var textAttributes: C3TextAttributes? = null
		var asset: Asset? = null
		var selection: C3Selection? = null
		var state: C3State? = null
		var aspectRatio: Float? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are skipped together with their value, so extra JSON fields do
					// not fail the read.
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					// A present id that reads as JSON null is an error; it does not fall back to
					// the default.
					id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"id", "id",
						reader
					)
					// Clears bit 0, taking the mask from -1 to -2, which is 0xFFFFFFFE as an Int.
					mask = mask and 0xFFFFFFFE.toInt()
				}
				
				1 -> {
					action = actionAdapter.fromJson(reader)
				}

				2 -> {
					background = backgroundAdapter.fromJson(reader)
				}

				3 -> {
					textAttributes = textAttributesAdapter.fromJson(reader)
				}

				4 -> {
					asset = assetAdapter.fromJson(reader)
				}

				5 -> {
					selection = selectionAdapter.fromJson(reader)
				}

				6 -> {
					state = stateAdapter.fromJson(reader)
				}

				7 -> {
					aspectRatio = aspectRatioAdapter.fromJson(reader)
				}
			}
		}

		reader.endObject()

		// With an id key the mask is 0xFFFFFFFE and this branch runs. Without it the mask stays -1
		// and control falls through to the reflective path.
		if (mask == 0xFFFFFFFE.toInt()) {
			// All parameters with default values are set,
			// call the constructor directly
			return C3Capsule(
				id = id as C3Id,
				action = action,
				background = background,
				textAttributes = textAttributes,
				asset = asset,
				selection = selection,
				state = state,
				aspectRatio = aspectRatio,
			)
		}

		// Some defaults are needed, so go through the synthetic defaults constructor
		val localConstructor: Constructor<C3Capsule> = this.constructorRef ?: C3Capsule::class.java.getDeclaredConstructor(
			C3Id::class.java, C3Action::class.java, Background::class.java, C3TextAttributes::class.java, Asset::class.java, C3Selection::class.java, C3State::class.java, java.lang.Float::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
		).also { this.constructorRef = it }

		// The mask tells the defaults constructor which parameters to replace. With bit 0 set, the
		// null id becomes C3Id(), and the trailing null fills the marker parameter.
		return localConstructor.newInstance(
			id, action, background, textAttributes, asset, selection, state, aspectRatio, mask, null
		)
	}

	override fun toJson(writer: JsonWriter, value: C3Capsule?) {
		writeCapsule(writer, value)
	}

	/**
	 * Writes every key even when its value is null, in the same order as options, and
	 * textAttributes goes out under "text".
	 */
	fun writeCapsule(writer: JsonWriter, capsule: C3Capsule?) {
		if (capsule == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()

		writer.name("id")
		idAdapter.toJson(writer, capsule.id)

		writer.name("action")
		actionAdapter.toJson(writer, capsule.action)

		writer.name("background")
		backgroundAdapter.toJson(writer, capsule.background)

		writer.name("text")
		textAttributesAdapter.toJson(writer, capsule.textAttributes)

		writer.name("asset")
		assetAdapter.toJson(writer, capsule.asset)

		writer.name("selection")
		selectionAdapter.toJson(writer, capsule.selection)

		writer.name("state")
		stateAdapter.toJson(writer, capsule.state)

		writer.name("aspectRatio")
		aspectRatioAdapter.toJson(writer, capsule.aspectRatio)

		writer.endObject()
	}
}
