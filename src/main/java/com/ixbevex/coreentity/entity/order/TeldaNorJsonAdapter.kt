/*
 * Turns JSON objects into TeldaNor values and back, giving each field to a Moshi adapter fetched
 * once in the constructor. fromJson reads keys in any order into locals and builds TeldaNor only
 * after the object closes. So a missing field is found at the end, while an explicit null in a
 * required field fails at once. toJson writes all six keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.order5.CancellationReason
import app.order5.TeldaNorStatus
import com.ixbevex.coreentity.entity.digitalproducts.DigitalProduct

/**
 * Reads and writes TeldaNor as a JSON object. Every field except cancellationReason must be
 * present and non-null when reading.
 */
class TeldaNorJsonAdapter(moshi: Moshi) : JsonAdapter<TeldaNor>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "product",
        "merchant",
        "status",
        "receipt",
        "cancellationReason"
    )
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val productAdapter: JsonAdapter<DigitalProduct> = moshi.adapter(DigitalProduct::class.java, emptySet(), "product")
    private val merchantAdapter: JsonAdapter<OrderMerchant> = moshi.adapter(OrderMerchant::class.java, emptySet(), "merchant")
    private val statusAdapter: JsonAdapter<TeldaNorStatus> = moshi.adapter(TeldaNorStatus::class.java, emptySet(), "status")
    private val receiptAdapter: JsonAdapter<TeldaNorReceipt> = moshi.adapter(TeldaNorReceipt::class.java, emptySet(), "receipt")
    /**
     * Typed nullable, so a JSON null for cancellationReason is stored as null rather than
     * rejected.
     */
    private val cancellationReasonAdapter: JsonAdapter<CancellationReason?> = moshi.adapter(CancellationReason::class.java, emptySet(), "cancellationReason")

    /**
     * Each key is handled as it arrives, in any order; if a key repeats, the later value wins, so
     * a later null cancellationReason replaces an earlier reason.
     */
    override fun fromJson(reader: JsonReader): TeldaNor {
        var id: String? = null
        var product: DigitalProduct? = null
        var merchant: OrderMerchant? = null
        var status: TeldaNorStatus? = null
        var receipt: TeldaNorReceipt? = null
        var cancellationReason: CancellationReason? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options, without consuming that name.
            when (reader.selectName(options)) {
                0 -> {
                    // A null id fails here with the reader's current path, before the rest of the
                    // object is read.
                    id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    product = productAdapter.fromJson(reader) ?: throw unexpectedNull("product", "product", reader)
                }
                2 -> {
                    merchant = merchantAdapter.fromJson(reader) ?: throw unexpectedNull("merchant", "merchant", reader)
                }
                3 -> {
                    status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                }
                4 -> {
                    receipt = receiptAdapter.fromJson(reader) ?: throw unexpectedNull("receipt", "receipt", reader)
                }
                5 -> {
                    cancellationReason = cancellationReasonAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys and their values, nested objects included, are dropped so extra
                    // fields don't break reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in argument order, so for input holding only id the error
        // names product first.
        return TeldaNor(
            id = id ?: throw missingProperty("id", "id", reader),
            product = product ?: throw missingProperty("product", "product", reader),
            merchant = merchant ?: throw missingProperty("merchant", "merchant", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            receipt = receipt ?: throw missingProperty("receipt", "receipt", reader),
            cancellationReason = cancellationReason
        )
    }

    /**
     * A null TeldaNor is refused rather than written as JSON null; calling nullSafe() on this
     * adapter lets null through.
     */
    override fun toJson(writer: JsonWriter, value: TeldaNor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value.merchant)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("receipt")
        receiptAdapter.toJson(writer, value.receipt)
        writer.name("cancellationReason")
        cancellationReasonAdapter.toJson(writer, value.cancellationReason)
        writer.endObject()
    }

    /**
     * The buildString argument is only the starting buffer size and doesn't limit the text.
     */
    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("TeldaNor").append(')') }
    }
}
