/*
 * Holds the preference names and the helpers the migration uses. The stored JSON becomes
 * PreferencesAuthTokens, with the route read from the auth token's JWT payload. toStorageEntity
 * then copies those values into the protobuf StorageAuthTokens.
 */
@file:JvmName("AuthTokensMigrationFromSharedPreferencesToV1Kt")

package com.ixbevex.corestorageimpl.model.authtokens.migration

import android.util.Base64
import com.ixbevex.corestorageimpl.StorageAuthTokensOuterClass.StorageAuthTokens
import com.ixbevex.corestorageimpl.utils.setValue
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * These are the file and key the migration reads, so changing either means tokens written earlier
 * are not found.
 */
internal const val PREFERENCES_NAME = "settings.pref"
internal const val PREFERENCES_KEY = "session_auth_tokens"

/**
 * A missing or wrongly typed field throws JSONException, and a bad token payload can throw from
 * Base64 or JSONObject; the caller catches all of these.
 */
@Throws(JSONException::class)
internal fun parseAuthTokensFromPreferences(
    authTokensString: String
): PreferencesAuthTokens {
    val authTokensJson = JSONObject(authTokensString)

    val authToken = authTokensJson.getString("authToken")

    return PreferencesAuthTokens(
        authToken = authToken,
        refreshToken = authTokensJson.getString("refreshToken"),
        route = authToken.parseRouteClaimFromJwt(),
        authTokenExpiration = authTokensJson.getLong("authExpirationDate") * 1000,
        refreshTokenExpiration = authTokensJson.getLong("refreshExpirationDate") * 1000,
    )
}

private fun String.parseRouteClaimFromJwt(): String? {
    // For "Bearer aaa.bbb.ccc" the payload is "bbb"; a token with no dot gives null.
    val payload = removePrefix("Bearer ").split(".").getOrNull(1) ?: return null
    if (payload.isEmpty()) return null

    // This turns base64url characters into the standard alphabet before decoding.
    val bytes = Base64.decode(payload.replace('-', '+').replace('_', '/'), Base64.DEFAULT)
    val decodedPayload = String(bytes, Charset.forName("UTF-8"))
    // optString gives "" when the claim is absent, so the route is null only when there is no
    // payload segment.
    return JSONObject(decodedPayload).optString("route")
}

internal fun PreferencesAuthTokens.toStorageEntity(): StorageAuthTokens {
    return StorageAuthTokens.newBuilder().apply {
        authToken = this@toStorageEntity.authToken
        refreshToken = this@toStorageEntity.refreshToken
        authTokenExpiration = this@toStorageEntity.authTokenExpiration
        refreshTokenExpiration = this@toStorageEntity.refreshTokenExpiration
        setValue(this@toStorageEntity.route, this::setRoute)
    }.build()
}
