/*
 * Reads a string from the "orderId" key of a JSON object and writes it back wrapped in the same
 * shape.
 */
package com.ixbevex.chat.adapter

import com.ixbevex.core.model.utils.obj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class OrderIdJsonAdapter : JsonAdapter<String?>() {

    override fun fromJson(reader: JsonReader): String? {
        var orderId: String? = null
        // Keys other than orderId are skipped. If orderId is missing the result is null, and if it
        // appears twice the last value wins.
        reader.obj {
            when (nextName()) {
                "orderId" -> orderId = nextString()
                else -> skipValue()
            }
        }
        return orderId
    }

    override fun toJson(writer: JsonWriter, value: String?) {
        writer.obj {
            // The value!! check throws NullPointerException when asked to write null.
            name("orderId").value(value!!)
        }
    }
}
