package com.ixbevex.authcode.presentation.authcode

import plugin.AuthCodeBaseViewModel
import app.auth2.VerificationCode
import android.os.CountDownTimer
import analytics5.AnalyticsManager
import app.analytics.events.AuthEvents
import authflow.AuthCodeAction
import authflow.AuthCodeAction.EnterCodeAction
import app.chat.state.ValueStream
import coordinator.Coordinator
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.resources.ResourceIds
import app.ui.bottombar.ErrorHandler
import app.ui.StringResolver
import app.verification.view.TimerCodeView
import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.servicessmsretriever.entity.exception.SmsReceiveTimeoutException
import java.time.Duration
import java.util.Optional
import moxy.InjectViewState
import phone.verification.PhoneVerificationBase

@InjectViewState
class EnterAuthCodePresenter(
    private val phone: String,
    private val phoneInteractor: PhoneVerificationBase,
    private val verificationCodeObservableValue: ValueStream<Optional<VerificationCode>>,
    private val errorHandler: ErrorHandler,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: StringResolver,
    private val enterAuthCodePlugin: AuthCodeBaseViewModel,
    private val coordinator: Coordinator<AuthCodeAction>
) : RxMvpPresenter<TimerCodeView>() {

    private var countDownTimer: CountDownTimer? = null
    private var codeSubscription: Disposable? = null
    private var smsSubscription: Disposable? = null
    private var resendSubscription: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Analytics here and on back press fire only in the authorization flow.
        if (enterAuthCodePlugin.isAuthorization()) {
            AuthEvents.trackAuthSmsCodeShown(AnalyticsManager)
        }
        // The listener is set before any code can be verified so results are not missed; it is
        // cleared in onDestroy so the plugin does not keep this presenter alive.
        enterAuthCodePlugin.setResultListener(smsResultListener)
        observeVerificationCodeValue()
        startCountdown()
    }

    fun onCodeEntered(code: String) {
        AuthEvents.trackSmsCodeEntered(AnalyticsManager)
        verifyCode(code)
    }

    private fun verifyCode(code: String) {
        // Only one verification may be in flight; a newer code cancels the older attempt.
        codeSubscription?.dispose()
        codeSubscription =
            enterAuthCodePlugin.verify(phone, code)
    }

    private fun startCountdown() {
        viewState.showTimer()
        // A 90 second countdown ticking each second; resend is offered only in onFinish.
        countDownTimer = object : CountDownTimer(90_000, 1000) {
            override fun onFinish() {
                viewState.showResendCode()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 89_600 ms left shows 89 seconds.
                viewState.updateTimer(Duration.ofSeconds(millisUntilFinished / 1000))
            }
        }
            .also { it.start() }
    }

    private fun observeVerificationCodeValue() {
        verificationCodeObservableValue
            .stream
            .M { it.isPresent }
            .l0 { it.get() }
            .subscribe(
                {
                    viewState.showCode(it.code)
                },
                {
                    errorHandler.handle(it)
                }
            )
            .let(::addDisposable)
    }

    /**
     * Created during construction, before onFirstViewAttach registers it, so it is never null when
     * set.
     */
    private val smsResultListener = object : AuthCodeBaseViewModel.ResultListener {
        override fun onResult(resultAction: EnterCodeAction.Navigate) {
            viewState.showSuccessVerification()
            if (enterAuthCodePlugin.isAuthorization()) {
                notificationManager.enqueue(
                    AppNotification.ColoredNotification(resourceManager.getString2(ResourceIds.SUCCESS_AUTHORIZATION_MESSAGE))
                )
            }
            // Navigation happens after the success state and optional notification are queued.
            coordinator.inject(resultAction)
        }

        override fun onError(error: Throwable) = errorHandler.handle(error)
    }

    fun onBackPressed() {
        if (enterAuthCodePlugin.isAuthorization()) {
            AuthEvents.trackAuthPhoneShown(AnalyticsManager)
        }
        coordinator.inject(EnterCodeAction.Dismiss())
    }

    fun onResendClick() {
        AuthEvents.trackPhoneNumberCorrectionSelected(AnalyticsManager)
        // Resend goes back to the phone screen instead of requesting a new code here.
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        enterAuthCodePlugin.setResultListener(null)
        // Cancelling the timer keeps onTick and onFinish from reaching a destroyed view.
        countDownTimer?.cancel()
        resendSubscription?.dispose()
        smsSubscription?.dispose()
        codeSubscription?.dispose()
    }

    private fun startSmsRetrieval() {
        // A new request replaces any pending one; the countdown restarts only once the request
        // succeeds.
        resendSubscription?.dispose()
        resendSubscription = phoneInteractor.createRequest(phone)
            .C(
                { startCountdown() },
                {
                    errorHandler.handle(it)
                }
            )
    }

    fun observeSmsCode() {
        AuthEvents.trackResendConfirmationCodeRequested(AnalyticsManager)

        // Cancels a previous receiver before preparing a new one so two listeners never compete
        // for the same SMS.
        smsSubscription?.dispose()
        smsSubscription = phoneInteractor
            .prepareVerification()
            // the new code is requested once the receiver is subscribed
            .l { startSmsRetrieval() }
            .H(
                {
                    verificationCodeObservableValue.setValue(Optional.of(it))
                },
                {
                    // Timeout means no SMS arrived automatically; the user can still type the
                    // code, so it is not shown as an error.
                    if (it is SmsReceiveTimeoutException) {
                        // ignore expected timeout exception
                    } else {
                        errorHandler.handle(it)
                    }
                }
            )
    }

    private companion object

}
