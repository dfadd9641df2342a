/*
 * Maps Gender to the JSON strings "Male" and "Female". Reading also accepts the lowercase
 * spellings.
 */
package app.payment.json

import com.ixbevex.coreentity.entity.user.Gender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class GenderAdapter : JsonAdapter<Gender>() {
    private fun writeGender(writer: JsonWriter, gender: Gender?) {
        if (gender == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes the capitalized form, so a value read as "male" is written back as "Male".
        writer.value(when (gender) {
            Gender.MALE -> "Male"
            Gender.FEMALE -> "Female"
        })
    }

    /**
     * Any other string, such as "MALE", yields null instead of an error; a non-string, non-number
     * token makes nextString throw.
     */
    override fun fromJson(reader: JsonReader): Gender? {
        return when (reader.nextString()) {
            "Male" -> Gender.MALE
            "male" -> Gender.MALE
            "Female" -> Gender.FEMALE
            "female" -> Gender.FEMALE
            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, value: Gender?) = writeGender(writer, value)
}
