/*
 * Converts LocalizedMoreOption to and from a JSON object. It delegates the map to a Moshi adapter
 * for Map<Language, LocalizedUrlResource> and the type to a String adapter. Both keys are required
 * on read and always written.
 */
package com.ixbevex.coreentity.entity.settings

import com.ixbevex.coreentity.entity.locale.Language
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocalizedMoreOptionJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<LocalizedMoreOption>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"localizedResource",
		"type",
	)

	/**
	 * The map adapter is resolved from the Moshi instance by parameterized type, so how keys
	 * become Language values and how entries are decoded depend on the adapters registered there.
	 */
	private val localizedResourceAdapter: JsonAdapter<Map<Language, LocalizedUrlResource>> =
		moshi.adapter(
			Types.newParameterizedType(
				Map::class.java,
				Language::class.java,
				LocalizedUrlResource::class.java
			),
			emptySet(),
			"localizedResource",
		)

	private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(
		String::class.java,
		emptySet(),
		"type",
	)

	override fun toString(): String = "GeneratedJsonAdapter(LocalizedMoreOption)"

	override fun fromJson(reader: JsonReader): LocalizedMoreOption {
		var localizedResource: Map<Language, LocalizedUrlResource>? = null
		var type: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Unknown keys are skipped, an explicit null for either known key throws
			// unexpectedNull, and a repeated key overwrites the earlier value.
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				0 -> localizedResource = localizedResourceAdapter.fromJson(reader)
					?: throw unexpectedNull("localizedResource", "localizedResource", reader)

				1 -> type = typeAdapter.fromJson(reader)
					?: throw unexpectedNull("type", "type", reader)
			}
		}
		reader.endObject()
		// A key that was never seen leaves its variable null, which throws missingProperty naming
		// that key.
		return LocalizedMoreOption(
			localizedResource = localizedResource
				?: throw missingProperty("localizedResource", "localizedResource", reader),
			type = type
				?: throw missingProperty("type", "type", reader),
		)
	}

	override fun toJson(
		writer: JsonWriter,
		value: LocalizedMoreOption?
	) = writeLocalizedMoreOption(writer, value)

	private fun writeLocalizedMoreOption(
		writer: JsonWriter,
		value: LocalizedMoreOption?
	) {
		// Null is rejected here; wrap this adapter with nullSafe() to write JSON null.
		if (value === null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("localizedResource")
		value.localizedResource.let { localizedResourceAdapter.toJson(writer, it) }
		writer.name("type")
		value.type.let { typeAdapter.toJson(writer, it) }
		writer.endObject()
	}
}
