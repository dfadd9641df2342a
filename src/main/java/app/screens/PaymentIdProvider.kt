package app.screens

import kotlinx.coroutines.flow.Flow

/**
 * Gives the ids of payments to show as they come; a null id stands for no specific payment.
 */
interface PaymentIdProvider {

    fun getPaymentIds(): Flow<String?>
}
