/*
 * Converts CheckoutCardRegistrationResponse to and from a five-key JSON object. fromJson scans
 * keys into nullable locals and throws at once when a required key (status or gatewayResponseCode)
 * holds JSON null. After the object ends, it throws if either of those keys was absent. The three
 * nullable fields accept absence and null alike. Separate non-null and nullable String adapters
 * match the differing field types, though both come from the same Moshi String lookup. toJson
 * writes all five names in declaration order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.payment.CreditCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.state2.ItemStatus

class CheckoutCardRegistrationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutCardRegistrationResponse?>() {
    /**
     * Positions in this list are the indices matched in fromJson, from 0 for status to 4 for
     * redirect3dsUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "card",
        "gatewayResponseCode",
        "gatewayResponseMessage",
        "redirect3dsUrl",
    )

    private val itemStatusAdapter: JsonAdapter<ItemStatus> =
        moshi.adapter(ItemStatus::class.java, emptySet(), "status")

    private val nullableCreditCardAdapter: JsonAdapter<CreditCard?> =
        moshi.adapter(CreditCard::class.java, emptySet(), "card")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gatewayResponseCode")

    /**
     * Shared by gatewayResponseMessage and redirect3dsUrl, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gatewayResponseMessage")

    override fun fromJson(reader: JsonReader): CheckoutCardRegistrationResponse {
        var status: ItemStatus? = null
        var card: CreditCard? = null
        var gatewayResponseCode: String? = null
        var gatewayResponseMessage: String? = null
        var redirect3dsUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = itemStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )

                1 -> card = nullableCreditCardAdapter.fromJson(reader)
                // A present but null gatewayResponseCode throws here, unlike
                // gatewayResponseMessage at index 3, which keeps null.
                2 -> gatewayResponseCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gatewayResponseCode",
                        "gatewayResponseCode",
                        reader
                    )

                3 -> gatewayResponseMessage = nullableStringAdapter.fromJson(reader)
                4 -> redirect3dsUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so JSON that lacks both status and gatewayResponseCode
        // reports status as missing. JSON with only those two keys succeeds, leaving card,
        // gatewayResponseMessage and redirect3dsUrl null.
        return CheckoutCardRegistrationResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            card = card,
            gatewayResponseCode = gatewayResponseCode ?: throw Util.missingProperty(
                "gatewayResponseCode",
                "gatewayResponseCode",
                reader
            ),
            gatewayResponseMessage = gatewayResponseMessage,
            redirect3dsUrl = redirect3dsUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutCardRegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        itemStatusAdapter.toJson(writer, value_.status)
        writer.name("card")
        nullableCreditCardAdapter.toJson(writer, value_.card)
        writer.name("gatewayResponseCode")
        stringAdapter.toJson(writer, value_.gatewayResponseCode)
        writer.name("gatewayResponseMessage")
        nullableStringAdapter.toJson(writer, value_.gatewayResponseMessage)
        writer.name("redirect3dsUrl")
        nullableStringAdapter.toJson(writer, value_.redirect3dsUrl)
        writer.endObject()
    }

    /**
     * The capacity of 54 is 21 prefix characters, 32 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CheckoutCardRegistrationResponse").append(')')
    }
}
