/*
 * Drives the add-card screen: it looks up the card brand as the number is typed, submits the card,
 * and turns each add result or returned 3DS result into a view update, notification or navigation
 * action. Results from saving and from 3DS both end in applyCardResult, which hides progress and
 * tells the coordinator to finish, exit or open confirmation. Exceptions from saving go through
 * showCardError, which maps validation failures to field errors. When the view first attaches,
 * card type rules are refreshed and the 3DS result stream is collected on presenterScope.
 */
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
import moxy.InjectViewState
import timber.log.Timber
import java.util.Date
import java.util.Optional
import java.util.concurrent.CancellationException
import kotlin.Pair
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import moxy.presenterScope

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

    /**
     * Holds the brand lookup for the latest card number, so a newer keystroke can cancel it before
     * its result reaches the view.
     */
    private var cardBrandJob: Job? = null

    /**
     * Hides progress, then maps a failure to its field. CardMonth and CardYear share one date
     * message while CardExpired has its own, and any other error goes to errorHandler.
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
                // The event is tracked only on Success, before the coordinator finishes with the
                // new card as a user payment method.
                Analytics.trackCreditCardAddedEvent(result.creditCard)
                coordinator.execute(AddCreditCardFeature.Action.Done(PaymentMethod.Card.User(result.creditCard)))
            }
            is AddCreditCardResult.InProgress -> {
                notificationManager.notify(
                    Notification.Text(resourceManager.getString(ResourceIds.add_card_unavailable_message))
                )
                // InProgress is reported as unavailable, and the screen is exited without a card.
                coordinator.execute(AddCreditCardFeature.Action.Exit())
            }
            is AddCreditCardResult.Require3ds -> {
                coordinator.execute(AddCreditCardFeature.Action.Confirm(result.url, isShow3dsAsInAppScreen))
            }
            is AddCreditCardResult.Error -> {
                // Error only notifies; no coordinator action runs, so the screen stays open.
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
        // Cancelling first leaves at most one lookup running. For input typed as 4, 41, 411, only
        // the lookup for 411 can update the brand.
        cardBrandJob?.cancel()
        if (cardNumber.isNotEmpty()) {
            cardBrandJob = presenterScope.launch {
                try {
                    val cardBrand = paymentInteractor.getCreditCardBrand(cardNumber).await()
                    Timber.i("Bank card brand is valid")
                    viewState.showCardBrand(cardBrand)
                } catch (e: CancellationException) {
                    // Rethrowing keeps a cancelled lookup out of the catch below, where it would
                    // overwrite the newer brand with UNKNOWN.
                    throw e
                } catch (e: Throwable) {
                    Timber.e(e, "Bank card brand is invalid")
                    viewState.showCardBrand(CreditCardBrand.UNKNOWN)
                }
            }
        } else {
            // Empty input resets the brand without calling the interactor.
            viewState.showCardBrand(CreditCardBrand.UNKNOWN)
        }
    }

    fun onSaveClicked(cardHolder: String, cardNumber: String, cardDate: Date, cardCode: String) {
        presenterScope.launch {
            try {
                viewState.showProgress(true)

                // The payment gateway comes from the mobile settings, so they have to resolve
                // before addCreditCard is called.
                val settings = mobileSettingsInteractor.getMobileSettings().await()
                // valueOf maps the settings gateway to PaymentGateway by constant name. A name
                // with no matching constant throws IllegalArgumentException, which ends in
                // showCardError's errorHandler branch.
                val result = paymentInteractor.addCreditCard(
                    cardHolder = cardHolder,
                    cardNumber = cardNumber,
                    expired = cardDate,
                    cvv = cardCode,
                    paymentGateway = PaymentGateway.valueOf(settings.paymentGateway.name),
                ).await()

                // The 3DS display flag is read only after the card request returns. If reading it
                // fails, the add result is not applied and the error goes to showCardError.
                applyCardResult(mobileSettingsInteractor.getShow3dsAsInAppScreen().await(), result)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it does not reach showCardError as an error.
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
                // Runs in its own coroutine, so a failed refresh is only logged and does not stop
                // the 3DS collection below.
                paymentInteractor.updateCreditCardTypeRules().await()
                Timber.i("bank card data successfully cached")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e, "cache bank card data fail")
            }
        }
        presenterScope.launch {
            // The Rx stream is collected as a Flow in presenterScope, so collection stops when
            // that scope is cancelled.
            creditCard3dsResultObservable.asFlow()
                // an empty Optional means the registration has not finished
                .mapNotNull { value ->
                    val sessionId = value.sessionId
                    if (value.success && sessionId != null) {
                        // Each success loads the card registration result by its sessionId; its
                        // 3DS step is over, so it is never shown in the app again.
                        viewState.showProgress(true)
                        try {
                            val card = presenter().paymentInteractor.getCardRegistrationResult(sessionId).await()
                            Optional.of(card to false)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            viewState.showProgress(false)
                            errorHandler.proceed(e)
                            // Returning null makes mapNotNull drop this item, so a failed lookup
                            // reaches neither applyCardResult nor the collector's failure
                            // notification.
                            null
                        }
                    } else {
                        Optional.empty<Pair<AddCreditCardResult, Boolean>>()
                    }
                }
                .catch {
                    // An error from the source stream completes the flow, so 3DS results after it
                    // are not collected.
                    viewState.showProgress(false)
                    errorHandler.proceed(it)
                }
                .collect(CardResultCollector(this@AddCreditCardPresenter))
        }
    }

    /**
     * Returns this presenter, so presenter().paymentInteractor is the same interactor as
     * paymentInteractor.
     */
    private fun presenter(): AddCreditCardPresenter = this

    /**
     * It is a nested rather than inner class, so it reaches the presenter's private members
     * through the reference passed in.
     */
    private class CardResultCollector(private val presenter: AddCreditCardPresenter) :
        FlowCollector<Optional<Pair<AddCreditCardResult, Boolean>>> {

        /**
         * A present value is applied like an onSaveClicked result. An empty value, from a failed
         * or session-less 3DS result, shows the same failure notification as AddCreditCardResult.Error.
         */
        override suspend fun emit(value: Optional<Pair<AddCreditCardResult, Boolean>>) {
            // Matching on the Boolean covers both values, so no else branch is needed.
            when (value.isPresent) {
                true -> {
                    val (result, isShow3dsAsInAppScreen) = value.get()
                    presenter.applyCardResult(isShow3dsAsInAppScreen, result)
                }
                false -> {
                    presenter.notificationManager
                        .notify(
                            Notification.Error(
                                presenter.resourceManager.getString(ResourceIds.add_card_failed_message)
                            )
                        )
                }
            }
        }
    }
}
