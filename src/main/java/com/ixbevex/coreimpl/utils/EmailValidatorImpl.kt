package com.ixbevex.coreimpl.utils

import com.ixbevex.core.utils.EmailValidator

import javax.inject.Inject

class EmailValidatorImpl @Inject constructor() : EmailValidator {
    /**
     * Valid only when trimmed text splits into exactly two non-empty parts at "@" and the domain
     * contains a dot.
     */
    override fun isCorrectEmail(value: String): Boolean = value
        .trim()
        .split("@")
        .let { it.size == 2 && it.first().isNotEmpty() && it.last().isNotEmpty() && "." in it.last() }
}
