/*
 * Reads a BigDecimal from a JSON value via nextString, which Moshi accepts for both quoted strings
 * and numbers, and writes it back as a JSON number.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.math.BigDecimal

class BigDecimalAdapter : JsonAdapter<BigDecimal>() {
    override fun fromJson(reader: JsonReader) = BigDecimal(reader.nextString())!!
    override fun toJson(writer: JsonWriter, value: BigDecimal?) {
        writer.value(value)
    }
}
