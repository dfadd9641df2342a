/*
 * Reads and writes an order id as the string under the key "orderId" of a JSON object.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.callbacks.readObject
import app.callbacks.writeObject

class OrderIdAdapter : JsonAdapter<String>() {

    override fun fromJson(reader: JsonReader): String? {
        // Null when the key is absent; a repeated key keeps the last value read.
        var orderId: String? = null
        readObject(reader) {
            when (C()) {
                "orderId" -> orderId = L()
                else -> v0()
            }
        }
        return orderId
    }

    override fun toJson(writer: JsonWriter, value: String?) {
        writeOrderId(writer, value)
    }

    fun writeOrderId(writer: JsonWriter, orderId: String?) {
        writeObject(writer) {
            // A null id throws NullPointerException from the !! here.
            z("orderId").j0(orderId!!)
        }
    }
}
