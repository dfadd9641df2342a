/*
 * Turns a JSON object into a Category and back with Moshi, using one adapter per property type
 * built once from the Moshi instance. fromJson collects values into local nullable slots while
 * walking the object's keys, then checks the required ones when it builds the Category. toJson
 * writes all seven keys in the same fixed order as the options list. idAdapter serves both id and
 * name, and imageAdapter serves both image and labelColor.
 */
package com.ixbevex.coreentity.entity.catalog

import app.catalog.model.HomeSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("unused")
class CategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Category>() {
    /**
     * The key order here sets the indices that selectName returns in fromJson, so adding or
     * reordering a key means changing the when branches to match.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "name",
            "image",
            "contains",
            "labelColor",
            "locationRequired",
            "singleMerchant",
        )

    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val imageAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "image")

    private val containsAdapter =
        moshi.adapter<HomeSection>(HomeSection::class.java, emptySet(), "contains")

    private val locationRequiredAdapter =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "locationRequired")

    private val singleMerchantAdapter =
        moshi.adapter<SingleMerchant>(SingleMerchant::class.java, emptySet(), "singleMerchant")

    /**
     * The capacity of 30 is the exact length of GeneratedJsonAdapter(Category): 21 + 8 + 1
     * characters.
     */
    override fun toString() = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }

    @Suppress("SpellCheckingInspection")
    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var contains: HomeSection? = null
        var labelColor: String? = null
        var locationRequired: Boolean? = null
        var singleMerchant: SingleMerchant? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for an unknown key, which is
            // then skipped along with its value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails here with unexpectedNull,
                // while an absent key is caught only after the loop, by missingProperty.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> image = imageAdapter.fromJson(reader)
                3 -> contains = containsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contains", "contains", reader)
                4 -> labelColor = imageAdapter.fromJson(reader)
                5 -> locationRequired = locationRequiredAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "locationRequired",
                        "locationRequired",
                        reader
                    )
                6 -> singleMerchant = singleMerchantAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // image, labelColor and singleMerchant may stay null, so an object that carries only id,
        // name, contains and locationRequired still builds a Category.
        return Category(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image,
            contains = contains ?: throw Util.missingProperty("contains", "contains", reader),
            labelColor = labelColor,
            locationRequired = locationRequired
                ?: throw Util.missingProperty("locationRequired", "locationRequired", reader),
            singleMerchant = singleMerchant,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("contains")
        containsAdapter.toJson(writer, value_.contains)
        writer.name("labelColor")
        imageAdapter.toJson(writer, value_.labelColor)
        writer.name("locationRequired")
        locationRequiredAdapter.toJson(writer, value_.locationRequired)
        writer.name("singleMerchant")
        singleMerchantAdapter.toJson(writer, value_.singleMerchant)
        writer.endObject()
    }
}
