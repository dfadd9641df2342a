/*
 * Carries the chosen auth mode and the phone and code used into a successful verification action.
 */
package com.ixbevex.auth.utils

import com.ixbevex.auth.entity.AuthData
import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.authcode.EnterAuthCodeFeature

data class EnterAuthCodeSuccessData(
    val authMode: AuthMode,
    val authData: AuthData,
) : EnterAuthCodeFeature.SuccessVerificationData
