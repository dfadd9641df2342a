/*
 * Forwards each payment step for the single payment id in the task args to the top-up service,
 * pairing that id with a caller-supplied reference where the step needs one. Settings are read
 * from the time-slot provider, and each result is awaited before it is returned. The two
 * ConversationType values choose which top-up call supplies a redirect URL and which error check
 * applies. The pay-now and verification-result sources are separate collaborators, not tied to the
 * payment id.
 */
package app.screens

import coroutines.await
import coroutines.awaitCompletion
import flow.Flow3
import paylater.ConversationType
import com.ixbevex.core.model.data.service.PayNowService
import payment.confirmation.ui.PaymentFragmentFactory
import schedule.TimeSlotProvider
import app.wallet.service.WalletTopUpService

class PayLaterRepository(
    private val args: PaymentFragmentFactory.TaskArgs,
    private val cardVerificationResultProvider: ComponentProvider,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val paymentInteractor: WalletTopUpService,
    private val paymentConfirmationFlowInteractor: AppStateInfoWrapper,
    private val payNowService: PayNowService
) {

    suspend fun startCardVerification(reference: String) {
        paymentInteractor.startVerification(args.paymentId, reference)
    }

    suspend fun requestPaymentStatus(reference: String) {
        paymentInteractor.requestStatus(args.paymentId, reference)
    }

    suspend fun confirmPayment(reference: String) {
        paymentInteractor.confirmPaymentRequest(args.paymentId, reference)
    }

    /**
     * Suspends until the afternoon slot resolves and returns it unchanged; the secondary loader
     * below does the same with the month slot.
     */
    suspend fun loadPrimarySettings() = mobileSettingsInteractor.getAfternoonSlot().await()

    suspend fun confirmPaymentFlow() {
        paymentConfirmationFlowInteractor.fetch()
    }

    suspend fun loadSecondarySettings() = mobileSettingsInteractor.getMonthSlot().await()

    /**
     * The when has no else branch, so it must cover every ConversationType value and adding one
     * breaks compilation here. Each branch calls a different top-up method with the same payment
     * id and returns only the redirectUrl of its result.
     */
    suspend fun getPaymentInfo(payLaterType: ConversationType): String = when (payLaterType) {
        ConversationType.TABBY -> paymentInteractor.requestTopUp(args.paymentId).redirectUrl
        ConversationType.TAMARA -> paymentInteractor.confirmTopUp(args.paymentId).redirectUrl
    }

    suspend fun fetchPaymentStatus(reference: String) {
        paymentInteractor.fetchStatus(args.paymentId, reference)
    }

    fun getCardVerificationResults(): Flow3 = cardVerificationResultProvider.getComponent()

    /**
     * Suspends until the pay-now call completes and keeps no result; any failure that
     * awaitCompletion raises reaches the caller.
     */
    suspend fun payNow() {
        payNowService.payNow().awaitCompletion()
    }

    suspend fun cancelPayment() {
        paymentInteractor.cancelTopUp(args.paymentId)
    }

    /**
     * Only one check runs for each type: network errors for one value, timeouts for the other.
     */
    fun isPayLaterError(payLaterType: ConversationType, throwable: Throwable): Boolean {
        return when (payLaterType) {
            ConversationType.TABBY -> paymentInteractor.isNetworkError(throwable)
            ConversationType.TAMARA -> paymentInteractor.isTimeoutError(throwable)
        }
    }
}
