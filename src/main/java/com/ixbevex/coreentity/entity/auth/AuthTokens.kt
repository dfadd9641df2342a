package com.ixbevex.coreentity.entity.auth

/**
 * @property authToken Токен авторизации клиентского приложения
 * @property refreshToken Токен для обновления [authToken] при его устаревании
 * @property route Id маршрута
 * @property authTokenExpiration Время, когда [authToken] перестанет работать
 * @property refreshTokenExpiration Время, когда [refreshToken] перестанет работать
 */
data class AuthTokens(
  val authToken: String,
  val refreshToken: String,
  val route: String?,
  val authTokenExpiration: Long,
  val refreshTokenExpiration: Long
) {

  /**
   * The token counts as expired at exactly its expiration instant, because the check uses
   * less-or-equal against the current epoch milliseconds.
   */
  fun isAuthTokenExpired(): Boolean = authTokenExpiration <= System.currentTimeMillis()

  /**
   * The refresh token follows the same rule, so a token whose expiration equals the current time
   * is already treated as expired.
   */
  fun isRefreshTokenExpired(): Boolean = refreshTokenExpiration <= System.currentTimeMillis()
}
