/*
 * Maps JSON gender strings to Gender and back. Reading accepts only the capitalized or
 * all-lowercase English words and returns null for any other string, such as "MALE". Writing
 * always emits the capitalized form and throws on null.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.coreentity.entity.user.Gender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class GenderAdapter : JsonAdapter<Gender>() {
    override fun fromJson(reader: JsonReader): Gender? =
        when (reader.nextString()) {
            "Male", "male" -> Gender.MALE
            "female", "Female" -> Gender.FEMALE
            else -> null
        }

    override fun toJson(writer: JsonWriter, value: Gender?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val jsonValue = when (value) {
            Gender.MALE -> "Male"
            Gender.FEMALE -> "Female"
        }
        writer.value(jsonValue)
    }
}
