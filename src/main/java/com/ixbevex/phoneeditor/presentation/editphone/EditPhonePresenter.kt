/*
 * Drives the phone-entry screen by tracking the chosen country and the typed number, reformatting
 * the number through the phone interactor on each change, and, on continue, requesting a
 * verification code while listening for the incoming SMS. Country codes arrive from two streams,
 * the current environment and the user's selection, and both feed validatePhone, which stores the
 * result that continue later uses. Navigation and links go through the coordinator.
 */
package com.ixbevex.phoneeditor.presentation.editphone

import app.analytics.events.trackAuthPhoneShown
import app.analytics.events.trackPhoneNumberEntered
import app.analytics.events.trackPrivacyPolicySelected
import io.reactivex.disposables.Disposable
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.universalsmsretriever.entity.exception.SmsReceiveTimeoutException
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import io.reactivex.functions.Consumer
import moxy.InjectViewState
import com.ixbevex.phoneeditor.EditPhoneFeature.Action as EditPhoneAction
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.core.model.data.state.ObservableValue
import analytics5.AnalyticsManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.core.model.data.phone.PhoneInteractor
import java.util.Optional

@InjectViewState
class EditPhonePresenter(
    private val countryEnvironmentInteractor: CountryEnvironmentInteractor,
    private val phoneInteractor: PhoneInteractor,
    private val countryStateModel: ObservableValue<CountryCode>,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val verificationCodeObservableValue: ObservableValue<Optional<VerificationCode>>,
    private val phoneFormatter: PhoneFormatter,
    private val coordinator: FeatureCoordinator<EditPhoneAction>
) : RxMvpPresenter<EditPhoneView>() {

    /**
     * Latest formatting result from validatePhone. It stays null until a country code arrives, and
     * while it is null onContinueClicked does nothing. Once set it is never reset to null.
     */
    private var verificationResult: FormattedPhoneData? = null
    private var countryCode: CountryCode? = null
    /**
     * Holds the normalized text, not the raw input, so edits that normalize to the same string do
     * not trigger reformatting.
     */
    private var phoneNumber: String? = null
    /**
     * Kept outside addDisposable so each new continue can dispose the previous request or listener
     * before starting another.
     */
    private var phoneCheckDisposable: Disposable? = null
    private var smsDisposable: Disposable? = null

    fun onAgreementClicked() {
        AnalyticsManager.trackPrivacyPolicySelected()
        coordinator.execute(EditPhoneAction.OpenUrl(resourceManager.getString(CoreUiR.string.common_url_privacy_policy)))
    }

    fun onBackClicked() {
        coordinator.execute(EditPhoneAction.Exit())
    }

    fun onChooseCityClicked() {
        coordinator.execute(EditPhoneAction.OpenChooseCountry())
    }

    /**
     * Works only when the stored result has a raw number. The shared code value is cleared first
     * so observers do not see a code from an earlier attempt.
     */
    fun onContinueClicked() {
        verificationResult?.rawPhoneNumber?.let {
            AnalyticsManager.trackPhoneNumberEntered()
            viewState.showLoading(true)
            verificationCodeObservableValue.set(Optional.empty())
            // Subscribing to the SMS listener triggers the server request in doOnSubscribe, so the
            // listener is in place before any code can be sent. An SMS timeout is ignored, and
            // other errors go to the error handler.
            smsDisposable?.dispose()
            // The phone request is sent once the SMS listener is subscribed
            smsDisposable = phoneInteractor.listenVerificationCode()
                .doOnSubscribe(Consumer<Disposable> { _ -> requestPhoneVerification(it) })
                .subscribe(
                    Consumer<VerificationCode> { verificationCodeObservableValue.set(Optional.of(it)) },
                    Consumer<Throwable> { if (it !is SmsReceiveTimeoutException) errorHandler.proceed(it) }
                )
        }
    }

    fun onPhoneNumberChanged(phoneNumber: String?) {
        val extractCountryPrefix = phoneFormatter.normalizePhoneNumber(phoneNumber ?: "")
        // For example, if two inputs normalize to the same digits, the second one skips validation
        // and the view is not redrawn.
        if (this.phoneNumber != extractCountryPrefix) {
            this.phoneNumber = extractCountryPrefix
            validatePhone()
        }
    }

    fun onTermsClicked() {
        coordinator.execute(EditPhoneAction.OpenUrl(resourceManager.getString(CoreUiR.string.common_url_terms_of_service)))
    }

    override fun onDestroy() {
        super.onDestroy()
        phoneCheckDisposable?.dispose()
        smsDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AnalyticsManager.trackAuthPhoneShown()
        // The environment stream and the selection stream below both overwrite countryCode, so the
        // code shown and used for validation is whichever emitted last.
        addDisposable(countryEnvironmentInteractor.getCurrentCountryCode().subscribe(
            Consumer<CountryCode> {
                countryCode = it
                viewState.showCountryCode(it)
                validatePhone()
            },
            Consumer<Throwable> { errorHandler.proceed(it) }
        ))
        addDisposable(countryStateModel.value.subscribe(
            Consumer<CountryCode> {
                countryCode = it
                viewState.showCountryCode(it)
                validatePhone()
            },
            IgnoringErrorConsumer
        ))
    }

    private fun validatePhone() {
        // Does nothing until a country is known. A null number is formatted as empty text.
        countryCode?.let {
            val rawText = phoneNumber ?: ""
            val verificationResult = phoneInteractor.formatPhoneNumber(it, rawText)
            // A valid number is shown formatted and an invalid one is echoed as typed. The result
            // is stored either way.
            if (verificationResult.isValid) viewState.showFormattedPhoneNumber(verificationResult)
            else viewState.showEnteredPhoneNumber(rawText)
            this.verificationResult = verificationResult
        }
    }

    private fun requestPhoneVerification(phone: String) {
        phoneCheckDisposable?.dispose()
        phoneCheckDisposable = phoneInteractor.requestVerificationCode(phone)
            .subscribe(
                { proceedWithVerification() },
                Consumer<Throwable> {
                    viewState.showLoading(false)
                    // For these two server error types, continue is also disabled. The error still
                    // reaches the handler.
                    if (it is ServerError && (it.type == "phone.number.blocked" || it.type == "country.not.supported")) {
                        viewState.disableContinueButton()
                    }
                    errorHandler.proceed(it)
                }
            )
    }

    private fun proceedWithVerification() {
        viewState.showLoading(false)
        // Passes the result that is current when the request succeeds.
        coordinator.execute(EditPhoneAction.SelectPhone(verificationResult!!))
    }

    /**
     * Used for the country selection stream, whose errors are dropped without effect.
     */
    private object IgnoringErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = Unit
    }
}
