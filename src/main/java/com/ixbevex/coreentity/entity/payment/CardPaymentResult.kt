/*
 * Serializable card-payment outcomes: Completed and InProgress carry a source id, Require3ds a
 * URL, and Error an optional message.
 */
package com.ixbevex.coreentity.entity.payment

import java.io.Serializable

sealed class CardPaymentResult : Serializable {
    data class Completed(val sourceId: String) : CardPaymentResult()
    data class Require3ds(val url: String) : CardPaymentResult()
    data class InProgress(val sourceId: String) : CardPaymentResult()
    data class Error(val error: String? = null) : CardPaymentResult()
}
