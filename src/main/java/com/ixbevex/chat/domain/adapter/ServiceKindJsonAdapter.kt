/*
 * Reads and writes a ServiceKind wrapped in a JSON object under the key "kind", and hands the
 * inner value to an adapter that Moshi supplies for ServiceKind.
 */
package com.ixbevex.chat.domain.adapter

import com.ixbevex.chat.domain.entity.content.ServiceKind
import com.ixbevex.chat.domain.util.obj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceKindJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceKind>() {

    private val serviceKindAdapter = moshi.adapter(ServiceKind::class.java)

    override fun fromJson(reader: JsonReader): ServiceKind? {
        var orderKind: ServiceKind? = null

        reader.obj {
            when (nextName()) {
                "kind" -> orderKind = serviceKindAdapter.fromJson(this)
                else -> skipValue()
            }
        }

        // Stays null when the object has no "kind" key, so the result can be null instead of an
        // error.
        return orderKind
    }

    override fun toJson(writer: JsonWriter, value: ServiceKind?) {
        writer.obj {
            // name() sets the pending key on the writer, and the inner adapter then writes the
            // value for that key.
            name("kind").also {
                serviceKindAdapter.toJson(this, value!!)
            }
        }
    }
}
