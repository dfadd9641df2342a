/*
 * Converts RegisterProfile to and from a JSON object whose five keys match the property names, all
 * of them required and non-null. fromJson collects the values into nullable locals in a single
 * pass, skipping unknown keys, and builds the profile only after the object closes. writeProfile,
 * reached through toJson, writes the keys in declaration order. The strings share one adapter and
 * gender uses a Gender adapter, both taken from the Moshi passed in.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.user.Gender

internal class RegisterProfileJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterProfile>() {
    private val options = JsonReader.Options.of("firstName", "lastName", "gender", "email", "phone")
    /**
     * Handles firstName, lastName, email and phone alike; firstName is only the label passed to
     * Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    override fun fromJson(reader: JsonReader): RegisterProfile {
        var firstName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var email: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch indexes follow the order of options, so reordering that list without
            // changing the branches would store values in the wrong locals.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName", "firstName", reader
                    )
                }

                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastName", reader
                    )
                }

                2 -> {
                    // Only a null result from the Gender adapter is rejected here; how an
                    // unrecognised value is handled is up to that adapter.
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gender", "gender", reader
                    )
                }

                3 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader
                    )
                }

                4 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phone", "phone", reader
                    )
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several keys are missing,
        // the first one in the order firstName, lastName, gender, email, phone is reported.
        return RegisterProfile(
            firstName = firstName ?: throw Util.missingProperty(
                "firstName", "firstName", reader
            ), lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader), gender = gender ?: throw Util.missingProperty(
                "gender", "gender", reader
            ), email = email ?: throw Util.missingProperty("email", "email", reader), phone = phone ?: throw Util.missingProperty(
                "phone", "phone", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterProfile?) = writeProfile(writer, value)

    fun writeProfile(writer: JsonWriter, profile: RegisterProfile?) {
        // Rejects null input instead of writing JSON null; wrapping the adapter with nullSafe()
        // adds that.
        if (profile == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, profile.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, profile.lastName)
        writer.name("gender")
        genderAdapter.toJson(writer, profile.gender)
        writer.name("email")
        stringAdapter.toJson(writer, profile.email)
        writer.name("phone")
        stringAdapter.toJson(writer, profile.phone)
        writer.endObject()
    }

    /**
     * The capacity of 37 = 21 + 15 + 1, the exact length of the result.
     */
    override fun toString() = buildString(37) { append("GeneratedJsonAdapter(").append("RegisterProfile").append(')') }

}
