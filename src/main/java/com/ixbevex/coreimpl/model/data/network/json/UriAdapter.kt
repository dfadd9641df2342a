/*
 * Maps an android Uri to and from a JSON string. Reading parses the next string, and writing emits
 * the Uri's string form, or JSON null for a null value.
 */
package com.ixbevex.coreimpl.model.data.network.json

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class UriAdapter : JsonAdapter<Uri>() {

    override fun fromJson(reader: JsonReader): Uri = Uri.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Uri?) {
        writer.value(value?.toString())
    }
}
