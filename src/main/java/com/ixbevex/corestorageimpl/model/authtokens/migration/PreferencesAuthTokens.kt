/*
 * A plain holder for parsed preference tokens, with expirations in milliseconds.
 */
package com.ixbevex.corestorageimpl.model.authtokens.migration

internal class PreferencesAuthTokens(
    val authToken: String,
    val refreshToken: String,
    val route: String?,
    val authTokenExpiration: Long,
    val refreshTokenExpiration: Long
)
