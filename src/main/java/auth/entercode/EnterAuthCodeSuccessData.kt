/*
 * Carries the auth mode and the phone number and code passed on once a code is verified.
 */
package auth.entercode

import app.auth4.AuthData
import com.ixbevex.auth.entity.AuthMode
import app.authcode.AuthCodeFragments

data class EnterAuthCodeSuccessData(
    val authMode: AuthMode,
    val authData: AuthData,
): AuthCodeFragments.EnterAuthCodeSuccess
