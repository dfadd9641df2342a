package com.ixbevex.paymentmethods.presentation.addcreditcard

import analytics5.AnalyticsManager
import app.view.cardform.CardPaymentView
import app.checkout.model2.CardBrand
import app.checkout.model2.CardPaymentResult
import app.checkout.model2.PaymentMethod2
import tasks.CheckoutPublicKeyProvider
import com.ixbevex.coreentity.entity.exception.CardValidationException
import com.ixbevex.coreentity.entity.exception.UnknownCardBrandException
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.deeplink.Deeplink
import app.identity.ContentUriHandler
import logging.Logger
import app.addcreditcard.Router
import app.push4.AppNotification
import app.offline.OfflineSyncSession
import app.analytics.events.PaymentMethodAnalytics
import app.wallet.service.WalletTopUpService
import app.resources.ResourceIds
import schedule.TimeSlotProvider
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import java.util.Date
import java.util.Optional
import java.util.concurrent.CancellationException
import kotlin.Pair
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class AddCreditCardPresenter(
    private val paymentInteractor: WalletTopUpService,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val deeplinkProcessor: ContentUriHandler,
    private val resourceManager: StringResolver,
    private val notificationManager: OfflineSyncSession,
    private val errorHandler: ErrorHandler,
    private val checkoutPublicKeyProvider: CheckoutPublicKeyProvider,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<CardPaymentView>() {

    private var cardBrandJob: Job? = null

    /**
     * Progress is hidden first on every failure path. Validation errors map to a message under the
     * matching field, and any other throwable goes to errorHandler.
     */
    private fun showCardError(e: Throwable) {
        viewState.showProgress(false)
        when (e) {
            is UnknownCardBrandException ->
                viewState.showCardNumberError(resourceManager.getString(ResourceIds.add_card_unknown_brand_error))
            is CardValidationException.CardHolder ->
                viewState.showCardHolderError(resourceManager.getString(ResourceIds.add_card_holder_error))
            is CardValidationException.CardNumber ->
                viewState.showCardNumberError(resourceManager.getString(ResourceIds.add_card_number_error))
            is CardValidationException.CardExpired ->
                viewState.showCardDateError(resourceManager.getString(ResourceIds.add_card_expired_error))
            is CardValidationException.CardMonth,
            is CardValidationException.CardYear ->
                viewState.showCardDateError(resourceManager.getString(ResourceIds.add_card_date_error))
            is CardValidationException.CardCvv ->
                viewState.showCardCodeError(resourceManager.getString(ResourceIds.add_card_code_error))
            else -> errorHandler.proceed(e)
        }
    }

    /**
     * Progress is hidden before branching. isSaved is passed only to the 3DS screen, and the other
     * branches ignore it.
     */
    private fun applyCardResult(isSaved: Boolean, result: CardPaymentResult) {
        viewState.showProgress(false)
        when (result) {
            is CardPaymentResult.Success -> {
                PaymentMethodAnalytics.trackCreditCardAdded(AnalyticsManager, result.creditCard)
                coordinator.execute(Router.Screen.Success(PaymentMethod2.CardPayment2.UserCardPayment(result.creditCard)))
            }
            is CardPaymentResult.Unavailable -> {
                notificationManager.enqueue(
                    AppNotification.ColoredNotification(resourceManager.getString(ResourceIds.add_card_unavailable_message))
                )
                coordinator.execute(Router.Screen.Close())
            }
            is CardPaymentResult.Require3dsResult -> {
                coordinator.execute(Router.Screen.Require3ds(result.url, isSaved))
            }
            is CardPaymentResult.Idle -> {
                notificationManager.enqueue(
                    AppNotification.TextNotification(resourceManager.getString(ResourceIds.add_card_failed_message))
                )
            }
        }
    }

    fun navigateBack() {
        coordinator.execute(Router.Screen.Close())
    }

    fun validateCardNumber(cardNumber: String) {
        // Each keystroke cancels the lookup still running for the previous number, so a slow,
        // stale lookup cannot replace the brand shown for the current input.
        cardBrandJob?.cancel()
        if (cardNumber.isNotEmpty()) {
            cardBrandJob = presenterScope.launch {
                try {
                    val cardBrand = paymentInteractor.getWalletPaymentStatus(cardNumber)
                    Logger.sink.info("Bank card brand is valid")
                    viewState.showCardBrand(cardBrand)
                } catch (e: CancellationException) {
                    // CancellationException is rethrown before the generic catch so that
                    // cancelling the previous brand lookup actually stops this coroutine. Without
                    // it, a cancelled job would fall through to the Throwable branch and overwrite
                    // the newer brand with UNKNOWN.
                    throw e
                } catch (e: Throwable) {
                    Logger.sink.error(e, "Bank card brand is invalid")
                    viewState.showCardBrand(CardBrand.UNKNOWN)
                }
            }
        } else {
            // An empty number launches no lookup and resets the brand right away.
            viewState.showCardBrand(CardBrand.UNKNOWN)
        }
    }

    fun saveCard(cardHolder: String, cardNumber: String, cardDate: Date, cardCode: String) {
        presenterScope.launch {
            try {
                viewState.showProgress(true)

                // The payment gateway and the card-save toggle both come from the getWeekSlot
                // result, so it has to resolve before createCard is called.
                val settings = mobileSettingsInteractor.getWeekSlot().await()
                val checkoutPublicKey = checkoutPublicKeyProvider.getPublicKey()
                val result = paymentInteractor.startWalletPayment(
                    paymentId = cardHolder,
                    token = cardNumber,
                    referenceId = cardDate,
                    bonusAmount = cardCode,
                    destination = settings.paymentGateway,
                    date = checkoutPublicKey,
                )

                // isSaved is taken from the same settings snapshot that supplied the payment
                // gateway.
                applyCardResult(isSaved = settings.featureToggles.isCardSaveEnabled(), result)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the screen does not route the
                // cancellation through showCardError and errorHandler.
                throw e
            } catch (e: Throwable) {
                showCardError(e)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            try {
                // A caching failure is only logged and does not block the card form.
                paymentInteractor.clearPendingPayments()
                Logger.sink.info("bank card data successfully cached")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.sink.error(e, "cache bank card data fail")
            }
        }
        presenterScope.launch {
            deeplinkProcessor.source
                // only card registration deeplinks are handled here
                .filter { value ->
                    value is Deeplink.ExtraDeeplink.CardRegisterSuccess
                        || value is Deeplink.ExtraDeeplink.CardRegisterStart
                }
                // an empty Optional means the registration has not finished
                .map { value ->
                    when (value) {
                        is Deeplink.ExtraDeeplink.CardRegisterSuccess -> {
                            // Each success deeplink loads the card by its sessionId and pairs it
                            // with the getMonthSlot result as isSaved.
                            val card = presenter().paymentInteractor.loadDetails(value.sessionId)
                            val isSaved = presenter().mobileSettingsInteractor.getMonthSlot().await()
                            Optional.of(card to isSaved)
                        }
                        is Deeplink.ExtraDeeplink.CardRegisterStart -> Optional.empty<Pair<CardPaymentResult, Boolean>>()
                        else -> error("Unexpected state: ${value}.")
                    }
                }
                .catch { errorHandler.proceed(it) }
                .collect(CardResultCollector(this@AddCreditCardPresenter))
        }
    }

    private fun presenter(): AddCreditCardPresenter = this

    private class CardResultCollector(private val presenter: AddCreditCardPresenter) :
        FlowCollector<Optional<Pair<CardPaymentResult, Boolean>>> {

        /**
         * A present value is applied like a saveCard result. An empty value, from
         * CardRegisterStart, shows the same failure notification as CardPaymentResult.Idle.
         */
        override suspend fun emit(value: Optional<Pair<CardPaymentResult, Boolean>>) {
            when (value.isPresent) {
                true -> {
                    val (result, isSaved) = value.get()
                    presenter.applyCardResult(isSaved, result)
                }
                false -> {
                    presenter.notificationManager
                        .enqueue(
                            AppNotification.TextNotification(
                                presenter.resourceManager.getString(ResourceIds.add_card_failed_message)
                            )
                        )
                }
            }
        }
    }
}
