package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import user.Gender

internal class RegisterProfileJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterProfile>() {
    private val options = JsonReader.Options.of("firstName", "lastName", "gender", "email", "phone")
    /**
     * Shared by the four String fields, so all of them follow the same null rules.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    override fun fromJson(reader: JsonReader): RegisterProfile {
        var firstName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var email: String? = null
        var phone: String? = null
        reader.c()
        while (reader.j()) {
            when (reader.a0(options)) {
                -1 -> {
                    reader.v0()
                    reader.y0()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and only the last one is kept.
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.x(
                        "firstName", "firstName", reader
                    )
                }

                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.x(
                        "lastName", "lastName", reader
                    )
                }

                2 -> {
                    gender = genderAdapter.fromJson(reader) ?: throw Util.x(
                        "gender", "gender", reader
                    )
                }

                3 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.x(
                        "email", "email", reader
                    )
                }

                4 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.x(
                        "phone", "phone", reader
                    )
                }
            }
        }
        reader.f()
        // Missing keys are checked in declaration order, so the first absent field is the one
        // reported.
        return RegisterProfile(
            firstName = firstName ?: throw Util.o(
                "firstName", "firstName", reader
            ), lastName = lastName ?: throw Util.o("lastName", "lastName", reader), gender = gender ?: throw Util.o(
                "gender", "gender", reader
            ), email = email ?: throw Util.o("email", "email", reader), phone = phone ?: throw Util.o(
                "phone", "phone", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterProfile?) = writeProfile(writer, value)

    fun writeProfile(writer: JsonWriter, profile: RegisterProfile?) {
        // A null profile is refused; wrap with nullSafe() to allow it.
        if (profile == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.z("firstName")
        stringAdapter.toJson(writer, profile.firstName)
        writer.z("lastName")
        stringAdapter.toJson(writer, profile.lastName)
        writer.z("gender")
        genderAdapter.toJson(writer, profile.gender)
        writer.z("email")
        stringAdapter.toJson(writer, profile.email)
        writer.z("phone")
        stringAdapter.toJson(writer, profile.phone)
        writer.m()
    }

    /**
     * 37 = 21 + 15 + 1, the exact output length.
     */
    override fun toString() = buildString(37) { append("GeneratedJsonAdapter(").append("RegisterProfile").append(')') }

}
