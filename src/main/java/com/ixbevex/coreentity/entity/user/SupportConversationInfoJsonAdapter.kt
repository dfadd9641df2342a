/*
 * Reads and writes SupportConversationInfo as a JSON object holding one optional id. fromJson
 * accepts an id that is missing or null, skips every other key, and still requires the input to be
 * an object. toJson always names the id key.
 */
package com.ixbevex.coreentity.entity.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
	"RedundantNullableReturnType",
	"UNCHECKED_CAST",
)
public class SupportConversationInfoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SupportConversationInfo>() {
	public override fun toString(): String = run {
		// 45 is the exact output length: 20 for the prefix, plus 2 for the parentheses, plus 23
		// for SupportConversationInfo.
		val result = StringBuilder(45)
		result.append("GeneratedJsonAdapter")
		result.append('(')
		result.append("""SupportConversationInfo""")
		result.append(')')
		result.toString()
	}

	private val options: JsonReader.Options = JsonReader.Options.of("id")

	private val stringAdapter: JsonAdapter<String?> =
			moshi.adapter<String?>(String::class.java, emptySet(), """id""")

	public override fun fromJson(reader: JsonReader): SupportConversationInfo? = run {
		reader.beginObject()
		var id: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// There is no null check, so {} and {"id":null} both produce an instance whose id
				// is null. When id repeats, the last value wins.
				0 -> id = stringAdapter.fromJson(reader)
				-1 ->  {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
					continue
				}
			}
		}
		reader.endObject()
		return SupportConversationInfo(id = id)
	}

	public override fun toJson(writer: JsonWriter, value_: SupportConversationInfo?): Unit = run {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.endObject()
	}
}
