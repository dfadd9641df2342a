/*
 * Holds an auth token and a refresh token with their expiry times; each counts as expired once
 * System.currentTimeMillis reaches that time.
 */
package app.auth2

data class AuthTokens(
  val authToken: String,
  val refreshToken: String,
  val route: String?,
  val authTokenExpiration: Long,
  val refreshTokenExpiration: Long
) {
  val isAuthTokenExpired: Boolean get() = authTokenExpiration <= System.currentTimeMillis()

  val isRefreshTokenExpired: Boolean get() = refreshTokenExpiration <= System.currentTimeMillis()
}
