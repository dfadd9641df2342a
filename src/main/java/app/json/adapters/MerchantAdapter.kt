/*
 * Reads and writes a Merchant wrapped in a JSON object under the key "merchant", passing the inner
 * value to the adapter Moshi supplies for Merchant.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.callbacks.readObject
import app.callbacks.writeObject
import com.ixbevex.coreentity.entity.catalog.Merchant

class MerchantAdapter(moshi: Moshi) : JsonAdapter<Merchant>() {

    private val merchantAdapter: JsonAdapter<Merchant> = moshi.adapter(Merchant::class.java)

    override fun fromJson(reader: JsonReader): Merchant? {
        // Stays null when no "merchant" key appears; if the key repeats, the last value read wins.
        var merchant: Merchant? = null
        readObject(reader) {
            when (C()) {
                "merchant" -> merchant = merchantAdapter.fromJson(reader)
                else -> v0()
            }
        }
        return merchant
    }

    override fun toJson(writer: JsonWriter, value: Merchant?) {
        writeMerchant(writer, value)
    }

    fun writeMerchant(writer: JsonWriter, merchant: Merchant?) {
        // Null is rejected before writeObject runs, so nothing reaches the writer.
        if (merchant == null) {
            throw NullPointerException("Merchant is null")
        }
        writeObject(writer) {
            z("merchant")
            merchantAdapter.toJson(this, merchant)
        }
    }
}
