/*
 * Serializable value holding a phone number and a code string together.
 */
package com.ixbevex.auth.entity

import java.io.Serializable

data class AuthData(
    val phone: String,
    val code: String,
): Serializable
