/*
 * Groups the registration and payment redirect URLs into one immutable, content-compared value.
 */
package com.ixbevex.coreimpl.di

data class LormeRixArgs(
    val registrationRedirectUrl: String,
    val paymentRedirectUrl: String
)
