/*
 * Converts Allergen to and from a JSON object whose id, name and image keys are all required,
 * non-null strings. fromJson collects each key into a nullable local in whatever order the keys
 * arrive and skips any other key. It validates presence only after the object closes. toJson
 * writes the three keys in id, name, image order.
 */
package com.ixbevex.coreentity.entity.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AllergenJsonAdapter(moshi: Moshi) : JsonAdapter<Allergen>() {
    /**
     * Positions 0, 1 and 2 here are the indexes the when branches match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "image"
    )

    /**
     * One string adapter handles all three properties, since they share a type and carry no
     * qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Allergen {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var image: String? = null

        while (reader.hasNext()) {
            // For {"image":"a.png","id":"7","name":"Milk","extra":true}, the branches fill image,
            // id and name in arrival order and skip extra.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                }

                2 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("image", "image", reader)
                }

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checks run in argument order, so an object missing both id and name reports id.
        return Allergen(
            id ?: throw missingProperty("id", "id", reader),
            name ?: throw missingProperty("name", "name", reader),
            image ?: throw missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Allergen?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString() =
        StringBuilder(30).append("GeneratedJsonAdapter(").append("Allergen").append(')').toString()
}
