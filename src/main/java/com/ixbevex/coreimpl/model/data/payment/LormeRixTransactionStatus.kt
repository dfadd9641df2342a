/*
 * Sealed transaction outcome: a sync checkout id, an async redirect URL, or undefined.
 */
package com.ixbevex.coreimpl.model.data.payment

sealed class LormeRixTransactionStatus {
    data class Sync(val checkoutId: String) : LormeRixTransactionStatus()
    data class Async(val redirectUrl: String) : LormeRixTransactionStatus()
    object Undefined : LormeRixTransactionStatus()
}
