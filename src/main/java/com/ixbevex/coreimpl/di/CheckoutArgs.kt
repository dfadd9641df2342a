/*
 * Holds the checkout API address and public key as one immutable value.
 */
package com.ixbevex.coreimpl.di

data class CheckoutArgs(
    val checkoutApiUrl: String,
    val checkoutPublicKey: String
)
