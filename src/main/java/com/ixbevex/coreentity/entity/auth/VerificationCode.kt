package com.ixbevex.coreentity.entity.auth

/**
 * A verification code as received by SMS or typed by the user: only its digits.
 */
data class VerificationCode(
    val value: String
)
