package com.ixbevex.paymentmethods.presentation.addcreditcard

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackCreditCardAddedEvent
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.coreentity.entity.exception.CardValidationException
import com.ixbevex.coreentity.entity.exception.UnknownCardBrandException
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.payment.AddCreditCardResult
import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFeature
import app.resources.ResourceIds
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState
import timber.log.Timber
import java.util.Date

@InjectViewState
class AddCreditCardPresenter(
    private val paymentInteractor: PaymentInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val creditCard3dsResultObservable: Observable<AddCreditCard3dsResult>,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<AddCreditCardFeature.Action>,
) : RxMvpPresenter<AddCreditCardView>() {

    private var cardBrandJob: Disposable? = null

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
     * Progress is hidden before branching. isShow3dsAsInAppScreen is passed only to the 3DS
     * screen, and the other branches ignore it.
     */
    private fun applyCardResult(isShow3dsAsInAppScreen: Boolean, result: AddCreditCardResult) {
        viewState.showProgress(false)
        when (result) {
            is AddCreditCardResult.Success -> {
                Analytics.trackCreditCardAddedEvent(result.creditCard)
                coordinator.execute(AddCreditCardFeature.Action.Done(PaymentMethod.Card.User(result.creditCard)))
            }
            is AddCreditCardResult.InProgress -> {
                notificationManager.notify(
                    Notification.Text(resourceManager.getString(ResourceIds.add_card_unavailable_message))
                )
                coordinator.execute(AddCreditCardFeature.Action.Exit())
            }
            is AddCreditCardResult.Require3ds -> {
                coordinator.execute(AddCreditCardFeature.Action.Confirm(result.url, isShow3dsAsInAppScreen))
            }
            is AddCreditCardResult.Error -> {
                notificationManager.notify(
                    Notification.Error(resourceManager.getString(ResourceIds.add_card_failed_message))
                )
            }
        }
    }

    fun onBackClicked() {
        coordinator.execute(AddCreditCardFeature.Action.Exit())
    }

    fun onCardNumberChanged(cardNumber: String) {
        // Each keystroke cancels the lookup still running for the previous number, so a slow,
        // stale lookup cannot replace the brand shown for the current input.
        cardBrandJob?.dispose()
        if (cardNumber.isNotEmpty()) {
            cardBrandJob = paymentInteractor.getCreditCardBrand(cardNumber)
                .subscribe({ cardBrand ->
                    Timber.i("Bank card brand is valid")
                    viewState.showCardBrand(cardBrand)
                }, { e ->
                    Timber.e(e, "Bank card brand is invalid")
                    viewState.showCardBrand(CreditCardBrand.UNKNOWN)
                })
        } else {
            // An empty number launches no lookup and resets the brand right away.
            viewState.showCardBrand(CreditCardBrand.UNKNOWN)
        }
    }

    fun onSaveClicked(cardHolder: String, cardNumber: String, cardDate: Date, cardCode: String) {
        viewState.showProgress(true)
        // The payment gateway and the in-app 3DS flag both come from the settings, so they have
        // to resolve before addCreditCard is called.
        val disposable = Single.zip(
            mobileSettingsInteractor.getMobileSettings(),
            mobileSettingsInteractor.getShow3dsAsInAppScreen(),
            BiFunction { settings: com.ixbevex.coreentity.entity.settings.MobileSettings, isShow3dsAsInAppScreen: Boolean ->
                settings to isShow3dsAsInAppScreen
            }
        )
            .flatMap { (settings, isShow3dsAsInAppScreen) ->
                paymentInteractor.addCreditCard(
                    cardHolder = cardHolder,
                    cardNumber = cardNumber,
                    expired = cardDate,
                    cvv = cardCode,
                    paymentGateway = PaymentGateway.valueOf(settings.paymentGateway.name),
                ).map { result -> isShow3dsAsInAppScreen to result }
            }
            .subscribe({ (isShow3dsAsInAppScreen, result) ->
                applyCardResult(isShow3dsAsInAppScreen, result)
            }, { e ->
                showCardError(e)
            })
        addDisposable(disposable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each 3DS result that carries a session loads the card registration result for it; a
        // failed or session-less result shows the same failure notification as
        // AddCreditCardResult.Error.
        val disposable = creditCard3dsResultObservable
            .switchMapSingle { result ->
                val sessionId = result.sessionId
                if (result.success && sessionId != null) {
                    viewState.showProgress(true)
                    paymentInteractor.getCardRegistrationResult(sessionId)
                } else {
                    Single.just(AddCreditCardResult.Error)
                }
            }
            .subscribe({ result ->
                applyCardResult(false, result)
            }, { e ->
                viewState.showProgress(false)
                errorHandler.proceed(e)
            })
        addDisposable(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        cardBrandJob?.dispose()
    }
}
