/*
 * Converts auth token JSON to AuthTokens and back with Moshi, scaling expiration dates between
 * seconds in JSON and milliseconds in the entity. While reading, it also decodes the payload
 * segment of the auth token, a JWT, and copies its route claim into the entity. Reading throws
 * JsonDataException when any of the four fields is absent; writing leaves the route out.
 */
package com.ixbevex.coreimpl.model.data.network.json

import android.util.Base64

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.nio.charset.Charset

import org.json.JSONObject

private const val UTF_8 = "UTF-8"
/**
 * Removed before splitting, so a token stored as "Bearer <jwt>" and a bare JWT parse the same way.
 */
private const val TOKEN_PREFIX = "Bearer "
private const val ROUTE_JSON_KEY = "route"

class AuthTokensAdapter : JsonAdapter<AuthTokens>() {

    override fun fromJson(reader: JsonReader): AuthTokens {
        var authToken: String? = null
        var refreshToken: String? = null
        var authTokenExpirationDate: Long? = null
        var refreshTokenExpirationDate: Long? = null

        // Unknown keys are skipped so extra server fields do not break parsing; the date fields
        // are scaled by 1000, so 1200 seconds becomes 1200000 ms.
        reader.obj {
            when (nextName()) {
                "authToken" -> authToken = reader.nextString()
                "refreshToken" -> refreshToken = reader.nextString()
                "authExpirationDate" -> authTokenExpirationDate = reader.nextLong() * 1000
                "refreshExpirationDate" -> refreshTokenExpirationDate = reader.nextLong() * 1000
                else -> reader.skipValue()
            }
        }

        // The auth token is checked first because the route claim is parsed from it.
        val authTokenNotNull = authToken ?: throw JsonDataException("authToken is null")
        return AuthTokens(
            authToken = authTokenNotNull,
            refreshToken = refreshToken ?: throw JsonDataException("refreshToken is null"),
            route = parseRouteClaimFromJwt(authTokenNotNull),
            authTokenExpiration = authTokenExpirationDate ?: throw JsonDataException("authExpirationDate is null"),
            refreshTokenExpiration = refreshTokenExpirationDate ?: throw JsonDataException("refreshExpirationDate is null"),
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthTokens?) {
        val tokens = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.obj {
            name("authToken").value(tokens.authToken)
            name("refreshToken").value(tokens.refreshToken)
            // Integer division back to seconds drops any sub-second part, so 1500999 ms is written
            // as 1500.
            name("authExpirationDate").value(tokens.authTokenExpiration / 1000)
            name("refreshExpirationDate").value(tokens.refreshTokenExpiration / 1000)
        }
    }

    private fun parseRouteClaimFromJwt(token: String): String? {
        // A JWT is header.payload.signature, so index 1 is the payload; a token with no dot has no
        // index 1 and yields null.
        val jwtParts = token.removePrefix(TOKEN_PREFIX).split(".")
        val payloadSegment = jwtParts.getOrNull(1)

        return if (!payloadSegment.isNullOrEmpty()) {
            // Maps the base64url alphabet onto standard base64 before decoding; a payload that is
            // not valid JSON makes JSONObject throw, and that exception leaves fromJson.
            val bodyString = String(Base64.decode(payloadSegment.replace('-', '+').replace('_', '/'), Base64.DEFAULT), Charset.forName(UTF_8))
            val bodyJson = JSONObject(bodyString)
            // optString returns an empty string rather than null when the claim is absent, so
            // route is null only when there is no payload segment.
            bodyJson.optString(ROUTE_JSON_KEY)
        } else {
            null
        }
    }
}
