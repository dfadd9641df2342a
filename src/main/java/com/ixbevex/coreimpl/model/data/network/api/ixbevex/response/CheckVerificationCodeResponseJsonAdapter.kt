/*
 * Converts CheckVerificationCodeResponse to and from JSON with the keys newUser and auth. Reading
 * matches each key against options and passes the value to the matching delegate adapter. Unknown
 * keys are ignored. Both fields are optional, so {} reads as two nulls and nothing is validated.
 * Writing emits newUser first and then auth.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckVerificationCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckVerificationCodeResponse?>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("newUser", "auth")

    /**
     * javaObjectType selects the boxed Boolean class so that the adapter can carry null, matching
     * the nullable newUser field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newUser")

    /**
     * The JSON key is "auth" while the Kotlin property is authTokens, so options and toJson must
     * keep using "auth".
     */
    private val authTokensAdapter: JsonAdapter<AuthTokens?> =
        moshi.adapter(AuthTokens::class.java, emptySet(), "authTokens")

    override fun fromJson(reader: JsonReader): CheckVerificationCodeResponse {
        var newUser: Boolean? = null
        var authTokens: AuthTokens? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> newUser = booleanAdapter.fromJson(reader)
                1 -> authTokens = authTokensAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckVerificationCodeResponse(
            newUser = newUser,
            authTokens = authTokens,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckVerificationCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newUser")
        booleanAdapter.toJson(writer, value_.newUser)
        writer.name("auth")
        authTokensAdapter.toJson(writer, value_.authTokens)
        writer.endObject()
    }

    /**
     * The capacity of 51 is 21 prefix characters, 29 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CheckVerificationCodeResponse").append(')')
    }
}
