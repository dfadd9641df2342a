/*
 * Converts between a JSON token payload and AuthTokens with Moshi. Expiration values are seconds
 * in the JSON and milliseconds in the model. fromJson accepts fields in any order, skips unknown
 * ones, requires all four, and then derives route from the auth token. toJson writes the four
 * fields but not route, so route is rebuilt from authToken on the next read.
 */
package app.payment.json

import android.util.Base64
import app.auth2.AuthTokens
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.nio.charset.Charset
import org.json.JSONObject

internal class AuthTokenAdapter : JsonAdapter<AuthTokens>() {

    override fun fromJson(reader: JsonReader): AuthTokens {
        // These start as null so that, after the loop, a missing key can be told apart from a
        // present one and reported by name.
        var authToken: String? = null
        var refreshToken: String? = null
        var authTokenExpiration: Long? = null
        var refreshTokenExpiration: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "authToken" -> authToken = reader.nextString()
                "refreshToken" -> refreshToken = reader.nextString()
                "authExpirationDate" -> authTokenExpiration = reader.nextLong() * 1000
                "refreshExpirationDate" -> refreshTokenExpiration =
                    reader.nextLong() * 1000
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        val authTokenNonNull =
            authToken ?: throw JsonDataException(
                "authToken is null"
            )
        val refreshTokenNonNull =
            refreshToken ?: throw JsonDataException(
                "refreshToken is null"
            )
        // Route is derived only after both tokens are known to be present. A payload segment that
        // is not valid Base64 or not valid JSON makes this call throw, which fails the whole read.
        val route = authTokenNonNull.extractRoute()
        return AuthTokens(
            authToken = authTokenNonNull,
            refreshToken = refreshTokenNonNull,
            route = route,
            authTokenExpiration =
            authTokenExpiration ?: throw JsonDataException(
                "authExpirationDate is null",
            ),
            refreshTokenExpiration =
            refreshTokenExpiration ?: throw JsonDataException(
                "refreshExpirationDate is null",
            ),
        )
    }

    /*
    * This function decodes base64 part of the token, which is a json, after extracting route key from that json
    * */
    private fun String.extractRoute(): String? {
        // For "Bearer a.b.c" this yields the segment "b". Without the prefix the whole string is
        // split, and a token with no dot yields null.
        val possibleBase64 = substringAfter("Bearer ")
            .split(".")
            .elementAtOrNull(1)

        if (possibleBase64.isNullOrEmpty()) {
            return null
        }

        // The URL-safe characters '-' and '_' are mapped back to '+' and '/' so that the standard
        // decoder accepts the segment.
        val jsonBody = String(Base64.decode(possibleBase64.replace('-', '+').replace('_', '/'), Base64.DEFAULT), Charset.forName("UTF-8"))
        return JSONObject(jsonBody).optString("route")
    }

    override fun toJson(
        writer: JsonWriter,
        token: AuthTokens?,
    ) {
        if (token == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authToken")
        writer.value(token.authToken)
        writer.name("refreshToken")
        writer.value(token.refreshToken)
        writer.name("authExpirationDate")
        // Integer division truncates, so 1234999 milliseconds is written as 1234 seconds.
        writer.value(token.authTokenExpiration / 1000)
        writer.name("refreshExpirationDate")
        writer.value(token.refreshTokenExpiration / 1000)
        writer.endObject()
    }
}
