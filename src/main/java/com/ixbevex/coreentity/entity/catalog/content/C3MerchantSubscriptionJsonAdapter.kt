/*
 * Converts C3MerchantSubscription to and from a JSON object, handing each field to a Moshi adapter
 * looked up once when this adapter is built. fromJson gathers fields in whatever order they arrive
 * into local nullables and then builds the object, failing when color or name is absent or
 * explicitly null. toJson always writes all three keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.ui.style2.Color2
import java.math.BigDecimal

class C3MerchantSubscriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<C3MerchantSubscription>() {

    /**
     * selectName returns an index into this list, so the branches in fromJson depend on this
     * order; for example the key "name" yields 1.
     */
    private val options = JsonReader.Options.of(
        "color",
        "name",
        "discountedDeliveryFee",
    )

    private val colorAdapter = moshi.adapter<Color2>(Color2::class.java, emptySet(), "color")
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val discountAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "discountedDeliveryFee")

    override fun fromJson(reader: JsonReader): C3MerchantSubscription {
        var color: Color2? = null
        var name: String? = null
        var discountedDeliveryFee: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> color = colorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
                1 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    // Unlike color and name, a JSON null is accepted here and leaves the fee null;
                    // a repeated key simply overwrites the earlier value.
                    discountedDeliveryFee = discountAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys give -1, and both the name and the value must be consumed so
                    // the next hasNext sees the following member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local still null here means its key never appeared, which missingProperty
        // reports with the reader's path.
        return C3MerchantSubscription(
            color ?: throw Util.missingProperty("color", "color", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            discountedDeliveryFee,
        )
    }

    override fun toJson(writer: JsonWriter, subscription: C3MerchantSubscription?) {
        if (subscription == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, subscription.color)
        writer.name("name")
        nameAdapter.toJson(writer, subscription.name)
        writer.name("discountedDeliveryFee")
        discountAdapter.toJson(writer, subscription.discountedDeliveryFee)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length of the result: 21 for the prefix, 22 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("C3MerchantSubscription").append(')')
        }
}
