/*
 * Serializable payment outcomes: Completed or InProgress with a source id, Require3ds with a URL,
 * or Error with an optional message.
 */
package app.checkout.model2

import java.io.Serializable

sealed class PaymentStatus : Serializable {
    data class Completed(val sourceId: String) : PaymentStatus()
    data class InProgress(val sourceId: String) : PaymentStatus()
    data class Require3ds(val url: String) : PaymentStatus()
    data class Error(val error: String? = null) : PaymentStatus()
}
