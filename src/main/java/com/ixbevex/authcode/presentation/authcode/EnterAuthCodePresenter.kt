/*
 * Presenter for the screen where the user enters an SMS verification code. On first attach it
 * registers smsResultListener with the plugin, mirrors each code held in
 * verificationCodeObservableValue into the view, and starts a 90-second resend countdown. A typed
 * code is checked by the plugin, and the result comes back through the listener, which updates the
 * view and forwards the success action to the coordinator. A resend first subscribes to incoming
 * codes, then requests a new code and restarts the countdown. Received codes are written into the
 * observable value, so they reach the view by the same path. The timer and three subscriptions
 * live in nullable fields outside addDisposable and are released in onDestroy.
 */
package com.ixbevex.authcode.presentation.authcode

import com.ixbevex.authcode.utils.EnterAuthCodePlugin
import com.ixbevex.coreentity.entity.auth.VerificationCode
import android.os.CountDownTimer
import analytics5.AnalyticsManager
import app.analytics.events.trackAuthPhoneShown
import app.analytics.events.trackAuthSmsCodeShown
import app.analytics.events.trackPhoneNumberCorrectionSelected
import app.analytics.events.trackResendConfirmationCodeRequested
import app.analytics.events.trackSmsCodeEntered
import com.ixbevex.authcode.EnterAuthCodeFeature.Action as AuthCodeAction
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.universalsmsretriever.entity.exception.SmsReceiveTimeoutException
import java.time.Duration
import java.util.Optional
import moxy.InjectViewState
import com.ixbevex.core.model.data.phone.PhoneInteractor

@InjectViewState
class EnterAuthCodePresenter(
    private val phone: String,
    private val phoneInteractor: PhoneInteractor,
    private val verificationCodeObservableValue: ObservableValue<Optional<VerificationCode>>,
    private val errorHandler: ErrorHandler,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val enterAuthCodePlugin: EnterAuthCodePlugin,
    private val coordinator: FeatureCoordinator<AuthCodeAction>
) : RxMvpPresenter<EnterAuthCodeView>() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Each of these subscription fields is disposed before it is reassigned, so at most one check,
     * one listen and one resend request runs at a time.
     */
    private var codeSubscription: Disposable? = null
    private var smsSubscription: Disposable? = null
    private var resendSubscription: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (enterAuthCodePlugin.isTrackSmsCodePhoneShownEvents) {
            AnalyticsManager.trackAuthSmsCodeShown()
        }
        // smsResultListener is a property initialized during construction, so it is already set
        // here even though it is declared further down.
        enterAuthCodePlugin.setListener(smsResultListener)
        observeVerificationCodeValue()
        startCountdown()
    }

    fun onVerificationCodeEntered(code: String) {
        AnalyticsManager.trackSmsCodeEntered()
        verifyCode(code)
    }

    private fun verifyCode(code: String) {
        // A newer entry cancels a pending check of an earlier code.
        codeSubscription?.dispose()
        codeSubscription =
            enterAuthCodePlugin.checkVerificationCode(phone, code)
    }

    private fun startCountdown() {
        viewState.showTimer()
        // Runs for 90 000 ms with a tick every 1000 ms; for example, a millisUntilFinished of 45
        // 500 shows 45 seconds because the division truncates.
        countDownTimer = object : CountDownTimer(90_000, 1000) {
            override fun onFinish() {
                viewState.showResendCode()
            }

            override fun onTick(millisUntilFinished: Long) {
                viewState.updateTimer(Duration.ofSeconds(millisUntilFinished / 1000))
            }
        }
            .also { it.start() }
    }

    private fun observeVerificationCodeValue() {
        verificationCodeObservableValue
            .value
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe(
                {
                    viewState.showCode(it.value)
                },
                {
                    errorHandler.proceed(it)
                }
            )
            .let(::addDisposable)
    }

    private val smsResultListener = object : EnterAuthCodePlugin.OnVerificationCodeFinishedListener {
        override fun onCodeVerified(resultAction: AuthCodeAction.SuccessVerification) {
            viewState.showSuccessVerification()
            // The phone-change message appears only when the plugin enables it, and it is shown
            // before navigation.
            if (enterAuthCodePlugin.isShowChangePhoneNotification) {
                notificationManager.notify(
                    Notification.Text(resourceManager.getString(CoreUiR.string.more_change_phone_success_message))
                )
            }
            coordinator.execute(resultAction)
        }

        // A failed check only reports the error; the view keeps its current state so the user can
        // retry.
        override fun onCodeVerificationError(error: Throwable) = errorHandler.proceed(error)
    }

    fun onBackClicked() {
        if (enterAuthCodePlugin.isTrackSmsCodePhoneShownEvents) {
            AnalyticsManager.trackAuthPhoneShown()
        }
        coordinator.execute(AuthCodeAction.Exit())
    }

    fun onEditPhoneClicked() {
        AnalyticsManager.trackPhoneNumberCorrectionSelected()
        // Reuses the back flow, so the correction event is tracked, the phone-shown event may also
        // be tracked, and Exit is sent.
        onBackClicked()
    }

    override fun onDestroy() {
        super.onDestroy()
        // These fields are not registered with addDisposable, so each one is released here by
        // hand.
        enterAuthCodePlugin.setListener(null)
        countDownTimer?.cancel()
        resendSubscription?.dispose()
        smsSubscription?.dispose()
        codeSubscription?.dispose()
    }

    private fun startSmsRetrieval() {
        resendSubscription?.dispose()
        // The countdown restarts only after the request succeeds; on failure the resend option
        // stays as it was.
        resendSubscription = phoneInteractor.requestVerificationCode(phone)
            .subscribe(
                { startCountdown() },
                {
                    errorHandler.proceed(it)
                }
            )
    }

    fun onResendAuthCodeClicked() {
        AnalyticsManager.trackResendConfirmationCodeRequested()

        smsSubscription?.dispose()
        smsSubscription = phoneInteractor
            .listenVerificationCode()
            // the new code is requested once the receiver is subscribed
            .doOnSubscribe { startSmsRetrieval() }
            .subscribe(
                {
                    // The received code is only displayed through observeVerificationCodeValue,
                    // not verified; verification still needs onVerificationCodeEntered.
                    verificationCodeObservableValue.set(Optional.of(it))
                },
                {
                    // A receive timeout is expected and silent, because the user can still type
                    // the code by hand.
                    if (it is SmsReceiveTimeoutException) {
                        // ignore expected timeout exception
                    } else {
                        errorHandler.proceed(it)
                    }
                }
            )
    }

    private companion object

}
