/*
 * Adapts the injected PaymentConfirmationFlow to SuspendProvider, so each fetch() suspends on
 * awaitConfirmation() and returns its result.
 */
package app.di.factory

import app.factories.PaymentConfirmationFlow
import app.screens.SuspendProvider
import javax.inject.Inject

class PurchaseConfirmationAdapter @Inject constructor(
    private val purchaseConfirmationRepository: PaymentConfirmationFlow
) : SuspendProvider {

    override suspend fun fetch() = purchaseConfirmationRepository.awaitConfirmation()
}
