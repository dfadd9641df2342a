/*
 * Turns the legacy JSON blob into an AuthToken and then into the proto Detail. parseToken reads
 * the four fields, derives the route from the access token's JWT payload and scales the
 * expirations. toProto copies those values into a builder.
 */
package app.auth6

import android.util.Base64
import app.banner.Detail
import app.datastore.mapper.toStringValue
import org.json.JSONObject
import java.nio.charset.Charset

// Parses the legacy JSON token blob; both expiration dates are multiplied by 1000
internal fun parseToken(authTokensBlob: String): AuthToken {
    // JSONObject, getString and getLong throw JSONException when the blob is malformed or a key is
    // missing; AuthTokenStore catches it and stores the null value.
    val json = JSONObject(authTokensBlob)
    val authToken = json.getString("authToken")
    val refreshToken = json.getString("refreshToken")
    val route = extractRoute(authToken)
    val authExpiration = json.getLong("authExpirationDate")
    // For example, a stored 1_700_000_000 becomes 1_700_000_000_000.
    val refreshExpiration = json.getLong("refreshExpirationDate") * 1_000
    return AuthToken(
        authToken = authToken,
        refreshToken = refreshToken,
        route = route,
        authExpirationDate = authExpiration * 1_000,
        refreshExpirationDate = refreshExpiration
    )
}

// Decodes JWT payload to retrieve route
private fun extractRoute(authToken: String): String? {
    val tokenWithoutPrefix = authToken.removePrefix("Bearer ")
    // A JWT has the form header.payload.signature, so index 1 is the payload; a token with no dot
    // yields null here.
    val payloadBase64 = tokenWithoutPrefix.split(".").getOrNull(1)
    if (payloadBase64.isNullOrEmpty()) return null

    // Maps the URL-safe characters back to the standard Base64 alphabet before decoding.
    val payloadDecoded = Base64.decode(payloadBase64.replace('-', '+').replace('_', '/'), Base64.DEFAULT)
    val payloadJson = JSONObject(String(payloadDecoded, Charset.forName("UTF-8")))
    // optString returns a non-null string even when route is absent, so null comes only from the
    // early return above.
    return payloadJson.optString("route")
}

internal fun AuthToken.toProto(): Detail {
    return Detail.newBuilder()
        .setAuthToken(this.authToken)
        .setRefreshToken(this.refreshToken)
        .setAuthExpirationDate(this.authExpirationDate)
        .setRefreshExpirationDate(this.refreshExpirationDate)
        .apply {
            // Route is set only when it is present and is wrapped with toStringValue; otherwise
            // the field is left unset.
            this@toProto.route?.let { setRoute(it.toStringValue()) }
        }
        .build()
}
