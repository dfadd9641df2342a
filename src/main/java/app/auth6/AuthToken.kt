/*
 * Holds one parsed legacy session token pair, with its expirations and an optional route.
 */
package app.auth6

internal class AuthToken(
    val authToken: String,
    val refreshToken: String,
    val route: String?,
    val authExpirationDate: Long,
    val refreshExpirationDate: Long,
)
