/*
 * Converts CardPaymentCheckoutId to and from a JSON object with the keys checkoutId, card and
 * error. Reading walks the object key by key and matches each name against options by position. It
 * stores each value in a local and builds the data class once the object is closed. Every field is
 * nullable, so absent keys stay null and no key is required; {} reads as three nulls. Writing
 * emits all three names in a fixed order through the same delegate adapters.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.payment.CreditCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardPaymentCheckoutIdJsonAdapter(moshi: Moshi) : JsonAdapter<CardPaymentCheckoutId?>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("checkoutId", "card", "error")

    /**
     * Shared by checkoutId and error, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    private val cardAdapter: JsonAdapter<CreditCard?> =
        moshi.adapter(CreditCard::class.java, kotlin.collections.emptySet(), "card")

    override fun fromJson(reader: JsonReader): CardPaymentCheckoutId {
        var __id: String? = null
        var card: CreditCard? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "checkoutId" because options lists it first, so any reordering of
                // options must be matched here.
                0 -> __id = stringAdapter.fromJson(reader)
                1 -> card = cardAdapter.fromJson(reader)
                2 -> error = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardPaymentCheckoutId(
            __id,
            card,
            error,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardPaymentCheckoutId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkoutId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * The capacity of 43 is 21 characters for the prefix, 21 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CardPaymentCheckoutId").append(')')
    }
}
