/*
 * Pairs possibly absent auth tokens with a new-user flag for one verification code result.
 */
package app.auth

import app.auth2.AuthTokens

data class VerificationCodeResult(
  val authTokens: AuthTokens?,
  val isNewUser: Boolean,
)
