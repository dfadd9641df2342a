/*
 * Pairs nullable auth tokens with a flag saying whether the user is new.
 */
package com.ixbevex.coreentity.entity.session

import com.ixbevex.coreentity.entity.auth.AuthTokens

data class VerificationCodeResult(
    val authTokens: AuthTokens?,
    val isNewUser: Boolean
)
