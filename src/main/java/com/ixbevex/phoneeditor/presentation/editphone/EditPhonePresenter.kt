package com.ixbevex.phoneeditor.presentation.editphone

import analytics.trackAuthPhoneShown
import analytics.trackPhoneNumberEntered
import analytics.trackPrivacyPolicySelected
import io.reactivex.disposables.Disposable
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.servicessmsretriever.entity.exception.SmsReceiveTimeoutException
import coordinator.Coordinator
import country.CountryEnvironmentInteractor
import io.reactivex.functions.Consumer
import io.EditPhoneView
import moxy.InjectViewState
import navigation.PhoneEditorNavigation.EditPhoneAction
import app.phone.FormattedPhoneData
import app.callbacks4.PhoneValidator
import app.resources.ResourceIds
import app.auth2.VerificationCode
import app.chat.state.ValueStream
import analytics5.AnalyticsManager
import app.ui.bottombar.ErrorHandler
import app.ui.StringResolver
import phone.verification.PhoneVerificationBase
import java.util.Optional

@InjectViewState
class EditPhonePresenter(
    private val countryEnvironmentInteractor: CountryEnvironmentInteractor,
    private val phoneInteractor: PhoneVerificationBase,
    private val countryStateModel: ValueStream<CountryCode>,
    private val resourceManager: StringResolver,
    private val errorHandler: ErrorHandler,
    private val verificationCodeObservableValue: ValueStream<Optional<VerificationCode>>,
    private val phoneFormatter: PhoneValidator,
    private val coordinator: Coordinator
) : RxMvpPresenter<EditPhoneView>() {

    private var verificationResult: FormattedPhoneData? = null
    private var countryCode: CountryCode? = null
    private var phoneNumber: String? = null
    private var phoneCheckDisposable: Disposable? = null
    private var smsDisposable: Disposable? = null

    fun onNextClicked() {
        AnalyticsManager.trackPrivacyPolicySelected()
        coordinator.inject(EditPhoneAction.OpenUrl(resourceManager.getString(ResourceIds.privacyPolicyUrl)))
    }

    fun onBackClicked() {
        coordinator.inject(EditPhoneAction.Dismiss())
    }

    fun onCloseClicked() {
        coordinator.inject(EditPhoneAction.Done())
    }

    fun resendSmsCode() {
        // Nothing happens until validatePhone has run at least once with a known country.
        verificationResult?.rawPhoneNumber?.let {
            AnalyticsManager.trackPhoneNumberEntered()
            viewState.showProgress(true)
            // Clears any old code before waiting, so observers never see a code from an earlier
            // request.
            verificationCodeObservableValue.setValue(Optional.empty())
            smsDisposable?.dispose()
            // The phone request is sent once the SMS listener is subscribed
            smsDisposable = phoneInteractor.awaitVerificationCode()
                .l(Consumer<Disposable> { _ -> requestPhoneVerification(it) })
                .H(
                    Consumer<VerificationCode> { verificationCodeObservableValue.setValue(Optional.of(it)) },
                    Consumer<Throwable> { if (it !is SmsReceiveTimeoutException) errorHandler.handle(it) }
                )
        }
    }

    fun onPhoneNumberChanged(phone: String) {
        val extractCountryPrefix = phoneFormatter.extractCountryPrefix(phone)
        // Revalidates only when the prefix-stripped number really changes, so repeated identical
        // input does no formatting work.
        if (phoneNumber != extractCountryPrefix) {
            phoneNumber = extractCountryPrefix
            validatePhone()
        }
    }

    fun onPrivacyClicked() {
        coordinator.inject(EditPhoneAction.OpenUrl(resourceManager.getString(ResourceIds.userAgreementUrl)))
    }

    /**
     * Both request chains are disposed here because they are held outside addDisposable.
     */
    override fun onDestroy() {
        super.onDestroy()
        phoneCheckDisposable?.dispose()
        smsDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AnalyticsManager.trackAuthPhoneShown()
        addDisposable(countryEnvironmentInteractor.getCurrentCountry().H(
            Consumer<CountryCode> {
                countryCode = it
                viewState.showCountry(it)
                validatePhone()
            },
            Consumer<Throwable> { errorHandler.handle(it) }
        ))
        // Later country picks go through the same path as the initial country; errors from this
        // stream are dropped so the subscription does not report them.
        addDisposable(countryStateModel.observe().subscribe(
            Consumer<CountryCode> {
                countryCode = it
                viewState.showCountry(it)
                validatePhone()
            },
            IgnoringErrorConsumer
        ))
    }

    private fun validatePhone() {
        countryCode?.let {
            // A null number is validated as empty text, so a country arriving before any input
            // still shows the invalid state.
            val rawText = phoneNumber ?: ""
            val verificationResult = phoneInteractor.formatPhone(it, rawText)
            if (verificationResult.isValid) viewState.showValidPhone(verificationResult)
            else viewState.showInvalidPhone(rawText)
            // Stored even when invalid; resendSmsCode only reads rawPhoneNumber from it, so a
            // stale result is never used after the country or text changes.
            this.verificationResult = verificationResult
        }
    }

    /**
     * Any earlier verification request is disposed first, so only the latest request can move the
     * screen on or report an error.
     */
    private fun requestPhoneVerification(phone: String) {
        phoneCheckDisposable?.dispose()
        phoneCheckDisposable = phoneInteractor.createRequest(phone)
            .C(
                { proceedWithVerification() },
                Consumer<Throwable> {
                    viewState.showProgress(false)
                    // These two server error types also get the not-allowed message, and the
                    // generic handler still runs for them.
                    if (it is ServerError && (it.type == "phone.number.blocked" || it.type == "country.not.supported")) {
                        viewState.showPhoneNotAllowed()
                    }
                    errorHandler.handle(it)
                }
            )
    }

    private fun proceedWithVerification() {
        viewState.showProgress(false)
        // verificationResult was set before the request started, since resend requires it to be
        // non-null.
        coordinator.inject(EditPhoneAction.PhoneFormatted(verificationResult!!))
    }

    private object IgnoringErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = Unit
    }
}
