/*
 * Drives the card verification screen. On first attach it shows the receipt, sends a screen-shown
 * analytics event and subscribes to checkout ids so it can recheck payment status. Submitting a
 * CVV completes the card payment and turns the result into a navigation action. Both payment paths
 * share one helper: it shows loading, hides it on success or failure, passes the action to the
 * coordinator and passes errors to the error handler. Support taps open chat directly or show a
 * dialog, depending on the support channel settings.
 */
package com.ixbevex.wallet.presentation.cardVerification

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSubscriptionCVVScreenShownEvent
import com.ixbevex.analytics.events.trackSubscriptionEnteredCVVEvent
import com.ixbevex.analytics.events.trackTopUpCVVScreenShownEvent
import com.ixbevex.analytics.events.trackTopUpEnteredCVVEvent
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.coreentity.entity.payment.CardPaymentResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import moxy.InjectViewState
import timber.log.Timber

/**
 * Each navigation step is an Action handed to the coordinator, and every field of the presenter is
 * a constructor val.
 */
@InjectViewState
class CardVerificationPresenter @Inject constructor(
    private val args: CardVerificationFeature.Args,
    private val paymentInteractor: PaymentInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val errorHandler: ErrorHandler,
    private val cardVerificationObservable: Observable<Optional<String>>,
    private val coordinator: FeatureCoordinator<CardVerificationFeature.Action>
) : RxMvpPresenter<CardVerificationView>() {

    override fun onFirstViewAttach() {
        // Each emission rechecks payment status. An empty Optional becomes a null checkoutId,
        // which is passed to getCardPaymentResult as is.
        val disposable = cardVerificationObservable
            .subscribe { checkoutId -> checkPaymentStatus(checkoutId.orElse(null)) }
        addDisposable(disposable)
        when (args.receipt) {
            is CardVerificationFeature.Args.Receipt.TopUp -> {
                // Only the top-up event carries the total amount and the payment parts.
                Analytics.trackTopUpCVVScreenShownEvent(
                    paymentAmount = args.receipt.totalAmount,
                    paymentParts = args.paymentParts
                )
            }
            is CardVerificationFeature.Args.Receipt.Subscription -> {
                Analytics.trackSubscriptionCVVScreenShownEvent()
            }
        }
        // The view state stores this command, so a view attached later still receives the receipt.
        viewState.showData(args.receipt, args.paymentParts)
    }

    fun onSendCVVClicked(cvv: String) {
        when(args.receipt) {
            is CardVerificationFeature.Args.Receipt.Subscription -> {
                Analytics.trackSubscriptionEnteredCVVEvent()
            }
            is CardVerificationFeature.Args.Receipt.TopUp -> {
                Analytics.trackTopUpEnteredCVVEvent()
            }
        }
        val sourceId = args.sourceId
        // The payment result decides the action. Completed and InProgress both open the done
        // screen. Require3ds reads a setting to choose where the 3DS url opens. Error fails the
        // Single, so the error handler receives it instead of the coordinator.
        val requestPayment = paymentInteractor
            .completeCardPayment(sourceId, args.paymentGateway, cvv)
            .flatMap { paymentResult ->
                return@flatMap when (paymentResult) {
                    is CardPaymentResult.Completed,
                    is CardPaymentResult.InProgress -> {
                        Single.just<CardVerificationFeature.Action>(
                            CardVerificationFeature.Action.OpenPaymentDone(sourceId)
                        )
                    }
                    is CardPaymentResult.Require3ds -> {
                        // For example, if the setting emits true the result maps to Open3dsInApp
                        // with the result's url, and if it emits false it maps to Open3dsInBrowser
                        // with the same url.
                        mobileSettingsInteractor.getShow3dsAsInAppScreen()
                            .map { show3dsInApp ->
                                return@map if (show3dsInApp) {
                                    CardVerificationFeature.Action.Open3dsInApp(paymentResult.url)
                                } else {
                                    CardVerificationFeature.Action.Open3dsInBrowser(paymentResult.url)
                                }
                            }
                    }
                    is CardPaymentResult.Error -> {
                        Timber.e("Card payment result is error: ${paymentResult.error}")
                        // The failed Single skips coordinator.execute and reaches
                        // errorHandler.proceed in the shared subscriber.
                        Single.error(Exception(paymentResult.error))
                    }
                }
            }
        subscribeWithCommonErrorHandling(requestPayment)
    }

    /**
     * Runs once for each checkout id from the stream. Unlike the CVV path, an Error result still
     * opens the done screen. A Require3ds result throws inside map, and the shared subscriber
     * passes that exception to errorHandler.
     */
    fun checkPaymentStatus(checkoutId: String?) {
        val sourceId = args.sourceId
        val requestPayment = paymentInteractor
            .getCardPaymentResult(
                sourceId,
                args.paymentGateway,
                checkoutId
            )
            .map<CardVerificationFeature.Action> { result ->
                return@map when (result) {
                    is CardPaymentResult.Completed,
                    is CardPaymentResult.InProgress -> {
                        CardVerificationFeature.Action.OpenPaymentDone(sourceId)
                    }
                    is CardPaymentResult.Require3ds ->
                        error("Require3ds is not expected here.")
                    is CardPaymentResult.Error -> {
                        // The error is only logged; the user still moves on to OpenPaymentDone.
                        Timber.e("Card payment result is error: ${result.error}")
                        CardVerificationFeature.Action.OpenPaymentDone(sourceId)
                    }
                }
            }
        subscribeWithCommonErrorHandling(requestPayment)
    }

    private fun subscribeWithCommonErrorHandling(
        requestPayment: Single<CardVerificationFeature.Action>
    ) {
        // doOnSubscribe shows loading and doOnEvent hides it on both success and error, so a
        // finished request always leaves loading hidden.
        val disposable = requestPayment
            .doOnSubscribe { viewState.showLoading() }
            .doOnEvent { _, _ -> viewState.hideLoading() }
            .subscribe(
                { action -> coordinator.execute(action) },
                { error -> errorHandler.proceed(error) }
            )
        addDisposable(disposable)
    }

    fun onContactSupportClicked() {
        // Only chat enabled with call disabled skips the dialog and opens chat directly. If both
        // are enabled, or both are disabled, the dialog is shown with the channels.
        val disposable = mobileSettingsInteractor.getSupportChannels().subscribe({ channels ->
                if (channels.isChatSupportEnabled && !channels.isCallSupportEnabled) {
                    onChatSupportClicked()
                } else {
                    viewState.showSupportDialog(channels)
                }
            }, { error -> errorHandler.proceed(error) })
        addDisposable(disposable)
    }

    fun onCallPhoneNumberClicked(supportPhoneNumber: String) {
        coordinator.execute(CardVerificationFeature.Action.OpenCallSupport(supportPhoneNumber))
    }

    fun onChatSupportClicked() {
        coordinator.execute(CardVerificationFeature.Action.OpenSupportConversation())
    }

    fun onBackClicked() {
        coordinator.execute(CardVerificationFeature.Action.Exit())
    }
}
