/*
 * Reads and writes C3OrderContent as a JSON object, with one delegate adapter per field type
 * created once from the given Moshi instance. fromJson walks the object's members, matching each
 * key against options, stores the value in a local nullable and skips unknown members. Once the
 * object closes, it requires id, name, cost, currency and itemsCount and lets image stay null.
 * toJson emits the six keys in declaration order.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

class C3OrderContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<C3OrderContent>() {

    /**
     * Order matters: selectName maps each key to its index here, and the when in fromJson branches
     * on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "image",
        "cost",
        "currency",
        "itemsCount",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * newParameterizedType builds the List<String> type so Moshi resolves an adapter that knows
     * the elements are strings, not a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "image"
        )

    private val priceAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "cost")
    private val currencyAdapter = moshi.adapter<Currency>(Currency::class.java, emptySet(), "currency")
    /**
     * The primitive int class is requested, so itemsCount is read through Moshi's built-in int
     * adapter and has to be a value readable as an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "itemsCount"
    )

    override fun fromJson(reader: JsonReader): C3OrderContent {
        var id: String? = null
        var name: String? = null
        var image: List<String>? = null
        var cost: BigDecimal? = null
        var currency: Currency? = null
        var itemsCount: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Trace for {"extra":true,"id":"7","name":"A","cost":5,"currency":…,"itemsCount":2}:
            // "extra" gives -1 and is skipped, then indices 0, 1, 3, 4 and 5 fill the locals while
            // image stays null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The same string adapter serves both id and name; an explicit JSON null for
                // either throws at once rather than waiting for the missing-property check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Both a JSON null and an absent key leave image null, which the constructor
                // accepts.
                2 -> image = nullableListOfStringAdapter.fromJson(reader)
                3 -> cost = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
                4 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                5 -> itemsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsCount", "itemsCount", reader)
            }
        }

        reader.endObject()

        // Any required local still null at this point was never present in the object, and
        // missingProperty reports it.
        return C3OrderContent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image,
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            itemsCount = itemsCount ?: throw Util.missingProperty("itemsCount", "itemsCount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, content: C3OrderContent?) {
        // This adapter cannot write a null root value; wrapping it with nullSafe() makes Moshi
        // emit JSON null instead.
        if (content == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, content.id)
        writer.name("name")
        stringAdapter.toJson(writer, content.name)
        writer.name("image")
        nullableListOfStringAdapter.toJson(writer, content.image)
        writer.name("cost")
        priceAdapter.toJson(writer, content.cost)
        writer.name("currency")
        currencyAdapter.toJson(writer, content.currency)
        writer.name("itemsCount")
        intAdapter.toJson(writer, content.itemsCount)
        writer.endObject()
    }

    /**
     * Capacity 36 matches the result exactly: 21 for the prefix, 14 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("C3OrderContent").append(')')
        }
}
