/*
 * Contract for checking whether a string is a well-formed email.
 */
package com.ixbevex.core.utils

interface EmailValidator {

    fun isCorrectEmail(value: String): Boolean
}
