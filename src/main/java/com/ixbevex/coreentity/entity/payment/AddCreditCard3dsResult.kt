/*
 * Result of a 3DS card-adding step; the nanoTime default normally makes separately created
 * instances compare unequal.
 */
package com.ixbevex.coreentity.entity.payment

data class AddCreditCard3dsResult(
    val success: Boolean,
    val sessionId: String? = null,
    private val timeStamp: Long = System.nanoTime()
)
