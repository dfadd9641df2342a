/*
 * Drives the payment-confirmation screen. PaymentConfirmationViewModel holds a state flow and
 * turns request outcomes into card, pay-later, phone-entry, OTP-entry, loading or error states,
 * while PaymentConfirmationViewModel2 runs the requests, timers and navigation around them. Before
 * each request the second class calls reducer.updateState with the state on screen. On success it
 * calls the matching reducer handler; on failure it either sends the user to the order through the
 * coordinator or calls restorePreviousState. In the first class, updateState wraps a state in
 * LoadingState and the outcome handlers read that wrapped state back, so they build a normal state
 * only while a loading state is current.
 */
package payment.confirmation

import app.callbacks4.PhoneValidator
import app.errors.ErrorKind
import app.payment.PaymentConfirmationInfoResult
import app.time.SystemTimeInteractor
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.ConfirmationType.CARD
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.ConfirmationType.STC_PAY
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.ConfirmationType.TABBY
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.ConfirmationType.TAMARA
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.BrasaFenConfirmationInfo.State.NOT_CONFIRMED
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.BrasaFenConfirmationInfo.State.NOT_STARTED
import com.ixbevex.coreentity.entity.payment.BrasaFenInitPaymentResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import payment.confirmation.EnterOtpState.ErrorType.OTP_IS_NOT_VALID
import payment.confirmation.EnterOtpState.OtpTimerState.TimerType.REQUEST_OTP
import payment.confirmation.EnterOtpState.OtpTimerState.TimerType.SEND_OTP
import app.auth.phone.EnterPhoneNumberState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics5.AnalyticsManager
import app.analytics.events.trackCvvCloseTapped
import app.analytics.events.trackCvvProceedTapped
import app.analytics.events.trackCvvShown
import app.analytics.events.trackOrderPaymentConfirmed
import app.analytics.events.trackSubscriptionCvvEntered
import app.analytics.events.trackTamaraProceedWithPaymentClicked
import app.analytics.events.trackTopUpCvvEntered
import app.checkout.model2.InstallmentProvider
import app.checkout.model2.OrderKind.DELIVERY_ORDER
import app.checkout.model2.OrderKind.DP_ORDER
import app.checkout.model2.OrderKind.SUBSCRIPTION
import app.checkout.model2.OrderKind.TOP_UP
import app.checkout.model2.PaymentStatus
import app.checkout.util.mapState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.stompclient.utils.Logger
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.resources.ResourceIds
import app.screens.PayLaterRepository
import app.nav.FaqSource
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import payment.confirmation.PaymentConfirmationState.LoadingState
import payment.confirmation.PaymentConfirmationViewModelState.PaymentState
import payment.confirmation.PaymentConfirmationState.PaymentState.AlternativePaymentState
import payment.confirmation.PaymentConfirmationViewModelState.PaymentState.AlternativePaymentState.TabbyPaymentState
import payment.confirmation.PaymentConfirmationViewModelState.PaymentState.AlternativePaymentState.TamaraPaymentState
import payment.confirmation.PaymentConfirmationViewModelState.PaymentState.CardPaymentState
import payment.confirmation.ui.PaymentFragmentFactory.Action
import payment.confirmation.ui.PaymentFragmentFactory.TaskArgs

/**
 * Every public method replaces the value of mutableState; its only outside inputs are the clock
 * and the phone validator.
 */
internal class PaymentConfirmationViewModel(
    private val systemTimeInteractor: SystemTimeInteractor,
    private val phoneFormatter: PhoneValidator,
) {
    /**
     * Starts as LoadingState with no previous state, so restorePreviousState changes nothing until
     * another state has been set.
     */
    private val mutableState = MutableStateFlow<PaymentConfirmationState>(PaymentConfirmationState.LoadingState(null))

    val state = mutableState.asStateFlow()

    /**
     * Chooses the OTP button's action and countdown. Before retrySince it is SEND_OTP counting
     * down to retrySince; from retrySince on it is REQUEST_OTP, or SEND_OTP once a second OTP was
     * requested, counting down to contextValidTill. Example: now 100, retrySince 130,
     * contextValidTill 400 gives SEND_OTP with 30; now 150 gives REQUEST_OTP with 250. A passed
     * deadline gives 0, never a negative timeout.
     */
    private fun buildOtpTimer(
        now: Long,
        retrySince: Long,
        contextValidTill: Long,
        isSecondOtpRequested: Boolean,
    ): EnterOtpState.OtpTimerState {
        // A now equal to retrySince already counts as past the retry point.
        val timer = if (now >= retrySince) {
            EnterOtpState.OtpTimerState(
                timerType = if (isSecondOtpRequested) {
                    SEND_OTP
                } else {
                    REQUEST_OTP
                },
                timeout = (contextValidTill - now).coerceAtLeast(0),
            )
        } else {
            EnterOtpState.OtpTimerState(
                timerType = SEND_OTP,
                timeout = (retrySince - now).coerceAtLeast(0),
            )
        }
        return timer
    }

    /**
     * Stores the typed OTP and clears an earlier rejection error; outside OTP entry the input is
     * ignored.
     */
    fun onOtpChanged(otp: String) {
        mutableState.update {
            when (it) {
                is EnterOtpState -> it.copy(
                    otp = otp,
                    errorType = null,
                )

                else -> it
            }
        }
    }

    /**
     * Revalidates on every change and clears errorCode, so an error set by onServerError
     * disappears as soon as the number is edited. Ignored outside phone entry.
     */
    fun onPhoneNumberChanged(phoneNumber: String) {
        mutableState.update {
            when (it) {
                is EnterPhoneNumberState -> it.copy(
                    phoneNumber = phoneNumber,
                    isPhoneNumberValid = phoneFormatter.isValidPhoneNumber(phoneNumber),
                    errorCode = null,
                )

                else -> it
            }
        }
    }

    /**
     * With a LoadingState wrapping an EnterOtpState, that state returns with isSecondOtpRequested
     * set, so after retrySince buildOtpTimer offers SEND_OTP instead of REQUEST_OTP on the next
     * tick. Any other case becomes an UNKNOWN_ERROR screen.
     */
    fun onRequestFailed() {
        mutableState.update {
            // Null when the current state is not loading or wraps nothing, which falls to the
            // error branch.
            val previousState = (mutableState.value as? PaymentConfirmationState.LoadingState)?.previousState
            when (previousState) {
                is EnterOtpState -> previousState.copy(isSecondOtpRequested = true)
                else -> PaymentConfirmationState.ErrorState(ErrorKind.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Returns to phone entry with the server code when the request started there; otherwise shows
     * an unknown error.
     */
    fun onServerError(errorCode: String) {
        mutableState.update {
            val previousState = (mutableState.value as? PaymentConfirmationState.LoadingState)?.previousState
            when (previousState) {
                is EnterPhoneNumberState -> previousState.copy(
                    errorCode = errorCode,
                )

                else -> PaymentConfirmationState.ErrorState(ErrorKind.UNKNOWN_ERROR)
            }

        }
    }

    /**
     * Turns the pending phone entry into OTP entry: paymentInfo and the phone number carry over,
     * the OTP starts empty and both deadlines are taken from the current time and result.timeouts.
     * Without phone entry behind the loading state the screen shows an unknown error.
     */
    fun onPaymentInitialized(result: BrasaFenInitPaymentResult) {
        mutableState.update {
            val previousState = (mutableState.value as? PaymentConfirmationState.LoadingState)?.previousState
            (previousState as? EnterPhoneNumberState)?.let { enterPhoneState ->
                val now = systemTimeInteractor.currentTime()
                // The first timeout becomes contextValidTill, the deadline waitForTimeout waits
                // for; the second becomes retrySince, where buildOtpTimer switches action.
                val contextValidTill = withFirstTimeout(result.timeouts, now)
                val retrySince = withSecondTimeout(result.timeouts, now)
                EnterOtpState(
                    paymentInfo = enterPhoneState.paymentInfo,
                    otp = "",
                    phoneNumber = enterPhoneState.phoneNumber,
                    contextValidTill = contextValidTill,
                    retrySince = retrySince,
                    timerState = buildOtpTimer(
                        now = now,
                        retrySince = retrySince,
                        contextValidTill = contextValidTill,
                        isSecondOtpRequested = false,
                    ),
                    errorType = null,
                    otpInfo = result.otp,
                    isSecondOtpRequested = false,
                )
            } ?: PaymentConfirmationState.ErrorState(ErrorKind.UNKNOWN_ERROR)
        }
    }

    /**
     * Keeps the user on OTP entry with OTP_IS_NOT_VALID; the typed OTP stays until onOtpChanged
     * clears the error.
     */
    fun onOtpRejected() {
        mutableState.update {
            val previousState = (mutableState.value as? PaymentConfirmationState.LoadingState)?.previousState
            when (previousState) {
                is EnterOtpState -> previousState.copy(
                    errorType = OTP_IS_NOT_VALID,
                )

                else -> PaymentConfirmationState.ErrorState(ErrorKind.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Recomputes only the timer from the stored deadlines, which never change here. Outside OTP
     * entry, including while loading, ticks are ignored, so the timer state is not refreshed
     * during a request.
     */
    fun onTick(now: Long) {
        mutableState.update { otpState ->
            when (otpState) {
                is EnterOtpState -> otpState.copy(
                    timerState = buildOtpTimer(
                        now = now,
                        retrySince = otpState.retrySince,
                        contextValidTill = otpState.contextValidTill,
                        isSecondOtpRequested = otpState.isSecondOtpRequested
                    ),
                )

                else -> otpState
            }
        }
    }

    /**
     * Unwraps the LoadingState set by updateState. If the state is not loading or wraps null,
     * nothing changes.
     */
    fun restorePreviousState() {
        val previousState = mutableState.value as? PaymentConfirmationState.LoadingState
        previousState?.previousState?.let {
            mutableState.update { _ -> it }
        }
    }

    /**
     * Always replaces the state with a LoadingState wrapping the given one, which may be null.
     */
    fun updateState(previousState: PaymentConfirmationState?) {
        mutableState.update { PaymentConfirmationState.LoadingState(previousState) }
    }

    /**
     * An error state wraps nothing, so restorePreviousState cannot leave it.
     */
    fun setErrorState(errorDisplayType: ErrorKind) {
        mutableState.update { PaymentConfirmationState.ErrorState(errorDisplayType) }
    }

    /**
     * Chooses the screen from confirmationType whatever the current state is; the when has no
     * else, so a new confirmation type needs its own branch.
     */
    fun onConfirmationResult(result: PaymentConfirmationInfoResult) {
        val details = result.paymentConfirmationInfo
        mutableState.update {
            when (details.confirmationType) {
                CARD -> PaymentConfirmationState.PaymentState.CardPaymentState(
                    paymentInfo = details.paymentInfo
                )

                TAMARA -> PaymentConfirmationState.PaymentState.AlternativePaymentState.TamaraPaymentState(
                    paymentInfo = details.paymentInfo
                )

                TABBY -> PaymentConfirmationState.PaymentState.AlternativePaymentState.TabbyPaymentState(
                    paymentInfo = details.paymentInfo
                )

                STC_PAY -> toBrasaFenState(details, result)
            }
        }
    }

    /**
     * NOT_STARTED opens phone entry prefilled with the stored number, also kept as
     * initialPhoneNumber for change tracking; NOT_CONFIRMED resumes OTP entry.
     */
    private fun toBrasaFenState(
        details: PaymentConfirmationInfo,
        result: PaymentConfirmationInfoResult,
    ): PaymentConfirmationState.PaymentState {
        // STC_PAY info must carry brasaFen data, and NOT_CONFIRMED must carry notConfirmed; each
        // !! throws a NullPointerException otherwise.
        val brasaFenInfo = details.brasaFen!!
        return when (brasaFenInfo.state) {
            NOT_STARTED -> {
                EnterPhoneNumberState(
                    paymentInfo = details.paymentInfo,
                    initialPhoneNumber = brasaFenInfo.phoneNumber,
                    phoneNumber = brasaFenInfo.phoneNumber,
                    isPhoneNumberValid = phoneFormatter.isValidPhoneNumber(brasaFenInfo.phoneNumber),
                    errorCode = null,
                )
            }

            // Deadlines are offset from result.timestamp, but the timer is built against the
            // current time, so any gap between the two already counts against both countdowns.
            NOT_CONFIRMED -> {
                val notConfirmedInfo = brasaFenInfo.notConfirmed!!
                EnterOtpState(
                    paymentInfo = details.paymentInfo,
                    otp = "",
                    phoneNumber = brasaFenInfo.phoneNumber,
                    contextValidTill = withFirstTimeout(notConfirmedInfo.timeouts, result.timestamp),
                    retrySince = withSecondTimeout(notConfirmedInfo.timeouts, result.timestamp),
                    timerState = buildOtpTimer(
                        now = systemTimeInteractor.currentTime(),
                        retrySince = withSecondTimeout(notConfirmedInfo.timeouts, result.timestamp),
                        contextValidTill = withFirstTimeout(notConfirmedInfo.timeouts, result.timestamp),
                        isSecondOtpRequested = false,
                    ),
                    otpInfo = notConfirmedInfo.otp,
                    errorType = null,
                    isSecondOtpRequested = false,
                )
            }
        }
    }
}

/**
 * Each user action or loaded result goes through paymentConfirmationInteractor, the outcome goes
 * to reducer, and every screen exit goes through a coordinator action. args selects the order kind
 * and supplies the ids used for navigation and notification filtering.
 */
class PaymentConfirmationViewModel2(
    private val args: TaskArgs,
    private val errorHandler: ErrorHandler,
    private val paymentConfirmationInteractor: PayLaterRepository,
    private val reducer: PaymentConfirmationReducer,
    private val mapper: PaymentConfirmationMapper,
    private val notificationManager: OfflineSyncSession,
    private val systemTimeInteractor: SystemTimeInteractor,
    private val resourceManager: ResourceManager,
    private val analytics: AnalyticsLifecycle,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : ViewModel() {

    /**
     * No replay and one buffer slot with DROP_OLDEST, so emit never suspends; a value emitted
     * while nobody collects is lost, and a slow collector may see only the latest of quick
     * emissions.
     */
    private val _eventsFlow = MutableSharedFlow<SupportChannelsState>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventsFlow: Flow<SupportChannelsState>
        get() = _eventsFlow.filterIsInstance()


    /**
     * Job of the task-removal collection; onPaymentMethodConfirmed cancels it before the pay-later
     * request.
     */
    var uiJob: Job? = null
        private set

    /**
     * Set by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var uiState: StateFlow<PaymentConfirmationUIState>
        private set

    /**
     * Held in a field so start and stop pass the same filter instance.
     */
    private val notificationFilter = NotificationFilter { isRelevantTaskEvent(it) }

    /**
     * Read fresh on each access, so two reads in one method can differ if the state changed in
     * between.
     */
    private val currentState: PaymentConfirmationViewModelState
        get() = reducer.state.value

    /**
     * uiState must exist before the UI collects it, and both listeners start before
     * loadPaymentInfo. A second call would start second copies of each listener.
     */
    fun initialize() {
        uiState = reducer.state.mapState(viewModelScope, mapper::map)
        listenTaskRemoval()
        observeCardVerificationResults()
        loadPaymentInfo()
    }

    /**
     * Submits the entered OTP through confirmPayment. Success opens the order; otp.not.accepted
     * keeps OTP entry with an error; the listed final server errors are shown and then the order
     * opens; any other failure is shown and the OTP screen is restored.
     */
    fun triggerMessageCopyToStore(state: EnterOtpState) {
        viewModelScope.launch {
            // Gives text for the two server types that have their own strings and null for the
            // rest; the result reaches errorHandler through getMessage.
            fun errorMessage(type: String?, manager: ResourceManager): String? {
                val messageId = when (type) {
                    "account.status.is.not.valid" -> ResourceIds.accountStatusInvalid
                    "insufficient.funds" -> ResourceIds.insufficientFunds
                    else -> null
                }
                return messageId?.let { manager.getString(it) }
            }

            // The OTP state goes to updateState before the request; the else branch below returns
            // to it with restorePreviousState.
            reducer.updateState(state)
            // Cancellation is rethrown so the coroutine stops instead of reporting an error.
            val result = try {
                Result.success(paymentConfirmationInteractor.confirmPayment(state.otp))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.fold(
                onSuccess = {
                    coordinator.execute(Action.OpenOrder(taskId = args.id))
                },
                onFailure = { e ->
                    when (val type = (e as? ServerError)?.type) {
                        "otp.not.accepted" -> reducer.onOtpRejected()
                        "payment.failed",
                        "transaction.has.expired",
                        "insufficient.funds",
                        "operation.not.allowed.for.order.state",
                        "account.status.is.not.valid" -> {
                            // Only this branch gives errorHandler a custom message.
                            errorHandler.handle(
                                e,
                                getMessage = { manager -> errorMessage(type, manager) }
                            )
                            coordinator.execute(Action.OpenOrder(taskId = args.id))
                        }

                        else -> {
                            errorHandler.handle(e)
                            reducer.restorePreviousState()
                        }
                    }
                }
            )
        }
    }


    /**
     * Starts the BrasaFen payment for the entered phone. Success moves to OTP entry and starts the
     * expiry countdown; payment.method.is.not.available returns to phone entry with that code; the
     * listed final errors open the order; other failures restore phone entry.
     */
    fun initBrasaFen(state: EnterPhoneNumberState) {
        viewModelScope.launch {
            reducer.updateState(state)
            val result = try {
                Result.success(paymentConfirmationInteractor.fetchPaymentStatus(state.phoneNumber))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // waitForTimeout starts a countdown only if the reducer holds an EnterOtpState, so it
            // must come after onPaymentInitialized.
            result.fold(
                onSuccess = { initResult ->
                    reducer.onPaymentInitialized(initResult)
                    waitForTimeout()
                },
                onFailure = { e ->
                    val type = (e as? ServerError)?.type
                    when (type) {
                        "payment.failed",
                        "payment.init.has.been.already.performed",
                        "operation.not.allowed.for.order.state" -> {
                            errorHandler.handle(e)
                            coordinator.execute(Action.OpenOrder(taskId = args.id))
                        }

                        "payment.method.is.not.available" -> reducer.onServerError(type)
                        else -> {
                            errorHandler.handle(e)
                            reducer.restorePreviousState()
                        }
                    }
                }
            )
        }
    }


    /**
     * Registers the filter that hides this payment's own payment-required notice;
     * stopNotificationListening removes the same instance.
     */
    fun startNotificationListening() {
        notificationManager.startListening(notificationFilter)
    }

    fun stopNotificationListening() {
        notificationManager.stopListening(notificationFilter)
    }

    /**
     * Closes the screen when a TaskRemoved notification for args.taskId arrives in the queue.
     * Calling it again overwrites uiJob, so cancel the old job first, as onPaymentMethodConfirmed
     * does.
     */
    fun listenTaskRemoval() {
        val taskId = args.taskId
        uiJob = viewModelScope.launch {
            notificationManager.queue.filterIsInstance<AppNotification.UserTaskNotification>()
                .mapNotNull { (it.userTask.data as? UserTaskData.TaskRemoved) }
                .filter { it.taskId == taskId }.collect { sendCloseEvent() }
        }
    }

    // Suppresses the payment-required notification for the request being paid on this screen.
    private fun isRelevantTaskEvent(event: AppNotification): Boolean {
        // Returns false to hide a notification (NotificationFilter). For task and delivery orders
        // every notification passes. For subscriptions and top-ups only the payment-required notice
        // whose request id equals args.id is hidden; every other event, including a null or
        // mismatched one, returns true.
        return when (args) {
            is TaskArgs.TaskOrderArgs,
            is TaskArgs.DeliveryOrderArgs -> true

            is TaskArgs.SubscriptionArgs ->
                (event as? AppNotification.UserTaskNotification)?.userTask?.data
                    ?.let { it as? UserTaskData.SubscriptionPaymentRequired }
                    ?.paymentRequestId != args.id

            is TaskArgs.TopUpArgs ->
                (event as? AppNotification.UserTaskNotification)?.userTask?.data
                    ?.let { it as? UserTaskData.TopUpPaymentRequired }
                    ?.topUpRequestId != args.id
        }
    }

    /**
     * Each OTP from cardVerificationResults is submitted against the payment state on screen,
     * taken directly or from inside a loading state; in any other state it is dropped. Collection
     * lasts as long as viewModelScope.
     */
    fun observeCardVerificationResults() {
        paymentConfirmationInteractor.cardVerificationResults.onEach { otp ->
            val state = when (val current = currentState) {
                is PaymentState -> current
                is LoadingState -> current.previousState
                else -> null
            }
            if (state is PaymentState) submitPayment(otp, state)
        }.launchIn(viewModelScope)
    }

    /**
     * buildPaymentResultEvent runs inside the try, so a Require3dsStatus, which makes it throw,
     * ends in errorHandler and restorePreviousState like a failed request.
     */
    private suspend fun submitPayment(otp: String, state: PaymentState) {
        try {
            reducer.updateState(state)
            val status = paymentConfirmationInteractor.startCardVerification(otp)
            coordinator.execute(buildPaymentResultEvent(status))
        } catch (e: Exception) {
            errorHandler.handle(e)
            reducer.restorePreviousState()
        }
    }

    /**
     * For DP_ORDER, SUBSCRIPTION and TOP_UP every status but Require3dsStatus opens the order
     * without a status, an error being only logged; DELIVERY_ORDER passes the status in OpenOrder.
     */
    private fun buildPaymentResultEvent(status: PaymentStatus): Action {
        return when (args.type) {
            DP_ORDER, SUBSCRIPTION, TOP_UP -> when (status) {
                is PaymentStatus.Completed -> Action.OpenOrder(taskId = args.id)
                is PaymentStatus.InProgress -> Action.OpenOrder(taskId = args.id)
                is PaymentStatus.Error -> {
                    Logger.d("Card payment result is error: ${status.error}")
                    Action.OpenOrder(taskId = args.id)
                }

                is PaymentStatus.Require3dsStatus -> error("Require3ds is not expected here.")
            }

            DELIVERY_ORDER -> Action.OpenOrder(taskId = args.id, paymentStatus = status)
        }
    }

    /**
     * Fetches the confirmation info and chooses the screen through onConfirmationResult. For
     * DP_ORDER the CVV-shown event is tracked on every successful load, retries included. A
     * failure shows an error of the kind derived from the exception; retryLoad runs this again.
     */
    fun loadPaymentInfo() {
        viewModelScope.launch {
            reducer.updateState(currentState)
            val result = try {
                Result.success(paymentConfirmationInteractor.confirmPaymentFlow())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.fold(
                onSuccess = { info ->
                    if (args.type == DP_ORDER) AnalyticsManager.trackCvvShown()
                    reducer.onConfirmationResult(info)
                    waitForTimeout()
                },
                onFailure = { e ->
                    Logger.e(e, "Failed to load payment confirmation info")
                    reducer.setErrorState(ErrorKind.fromThrowable(e))
                }
            )
        }
    }

    /**
     * Does nothing unless OTP entry is showing. contextValidTill is read once, so a later deadline
     * does not move this loop's end, and each call starts its own loop, ended only by the deadline
     * or viewModelScope. If the deadline has already passed, no tick is sent and the notice and
     * navigation happen at once.
     */
    fun waitForTimeout() {
        val state = reducer.state.value as? EnterOtpState ?: return
        val contextValidTill = state.contextValidTill
        viewModelScope.launch {
            while (true) {
                val currentTime = systemTimeInteractor.currentTime()
                // Checked before the tick, so every tick is strictly before both deadlines it may
                // count to and this loop never sends a zero timeout.
                if (currentTime >= contextValidTill) break
                reducer.onTick(currentTime)
                delay(1.seconds)
            }
            // Runs whatever the screen shows by then: the user gets a text notice and is sent to
            // the order.
            notificationManager.enqueue(
                AppNotification.TextNotification(resourceManager.getString(ResourceIds.paymentTimeExpired))
            )
            coordinator.execute(Action.OpenOrder(taskId = args.id))
        }
    }

    fun onContactSupport(supportPhoneNumber: String) {
        coordinator.execute(Action.DialPhone(supportPhoneNumber))
    }

    private fun sendCloseEvent() {
        coordinator.execute(Action.Close())
    }

    fun onViewActiveOrders() {
        analytics.onStop()
        coordinator.execute(Action.ShowSource(FaqSource.ActiveOrders))
    }

    /**
     * validateOrder calls this when chat is the only support channel.
     */
    fun closeSuccessPayment() {
        coordinator.execute(Action.OpenSupportChat())
    }

    /**
     * With chat enabled and calls disabled the chat opens directly; every other combination, both
     * disabled included, emits SupportChannelsState with the settings and phone to eventsFlow.
     */
    fun validateOrder(phone: String?) {
        viewModelScope.launch {
            val settings = paymentConfirmationInteractor.loadPrimarySettings()
            if (settings.chatSupportEnabled && !settings.callSupportEnabled) closeSuccessPayment()
            else _eventsFlow.emit(SupportChannelsState(settings, phone))
        }
    }


    fun onOtpEntered(otp: String) =
        reducer.onOtpChanged(otp)

    /**
     * Acts only on a pay-later state: requests the provider's payment URL and opens it, cancelling
     * the task-removal listener first. If isPayLaterError accepts the failure, the pay-later
     * screen returns and the listener restarts; any other failure opens the order using the taskId
     * captured before the request.
     */
    fun onPaymentMethodConfirmed() {
        val state = currentState as? AlternativePaymentState ?: return
        val method = state.toProvider()

        if (method == InstallmentProvider.TAMARA) AnalyticsManager.trackTamaraProceedWithPaymentClicked()
        viewModelScope.launch {
            // currentState is read again inside the coroutine, after the check above.
            reducer.updateState(currentState)
            val taskId = args.id
            uiJob?.cancel()
            val result = try {
                Result.success(paymentConfirmationInteractor.getPaymentInfo(method))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.fold(
                onSuccess = { url ->
                    coordinator.execute(Action.PayLaterUrl(method, args.id, url))
                },
                onFailure = { e ->
                    errorHandler.handle(e)
                    if (paymentConfirmationInteractor.isPayLaterError(method, e)) {
                        reducer.restorePreviousState()
                        listenTaskRemoval()
                    } else coordinator.execute(Action.OpenOrder(taskId = taskId))
                }
            )
        }
    }


    /**
     * One button serves both BrasaFen steps. On OTP entry SEND_OTP submits the OTP and REQUEST_OTP
     * runs reset, whose success calls reducer.onRequestFailed; on phone entry the state is sent to
     * analytics and the number submitted. Other states ignore the click.
     */
    fun onActionClick() {
        val state = currentState
        when (state) {
            is EnterOtpState -> {
                when (state.timerState.type) {
                    SEND_OTP -> {
                        analytics.onSendOtpClicked()
                        triggerMessageCopyToStore(state)
                    }

                    REQUEST_OTP -> reset()
                }
            }

            is EnterPhoneNumberState -> {
                analytics.bindView(state)
                initBrasaFen(state)
            }

            else -> {}
        }

    }

    fun retryLoad() = loadPaymentInfo()

    /**
     * Outside a payment state the call does nothing, not even analytics. Completed and InProgress
     * open the order; Error becomes an exception carrying its message, empty if null, handled by
     * the catch; Require3dsStatus opens status.url as OpenUrl or OpenLink, chosen by
     * loadSecondarySettings.
     */
    fun submitCvv(cvv: String) {
        val state = currentState
        if (state is PaymentState) {
            logPaymentEvent()
            viewModelScope.launch {
                try {
                    reducer.updateState(state)
                    val status = paymentConfirmationInteractor.requestPaymentStatus(cvv)
                    val result = when (status) {
                        is PaymentStatus.Completed,
                        is PaymentStatus.InProgress -> buildSuccessEvent()

                        is PaymentStatus.Error -> {
                            error(status.error.orEmpty())
                        }

                        is PaymentStatus.Require3dsStatus -> {
                            val hasRedirects = paymentConfirmationInteractor.loadSecondarySettings()
                            // payNow runs before the url opens; if it throws, the catch handles it
                            // and no navigation happens.
                            if (args.type == DELIVERY_ORDER) paymentConfirmationInteractor.payNow()
                            if (hasRedirects) Action.OpenUrl(status.url)
                            else Action.OpenLink(status.url)
                        }
                    }
                    coordinator.execute(result)
                    // Runs on success as in the catch, so every path calls restorePreviousState
                    // after the updateState above.
                    reducer.restorePreviousState()
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    reducer.restorePreviousState()
                }
            }
        }
    }

    /**
     * Used for Completed and InProgress; DELIVERY_ORDER passes paymentStatus = null, unlike
     * buildPaymentResultEvent, which passes the status.
     */
    private fun buildSuccessEvent(): Action {
        return when (args.type) {
            DP_ORDER,
            SUBSCRIPTION,
            TOP_UP -> Action.OpenOrder(taskId = args.id)

            DELIVERY_ORDER -> Action.OpenOrder(taskId = args.id, paymentStatus = null)
        }
    }

    /**
     * Cancels the BrasaFen payment; success calls reducer.onRequestFailed.
     * operation.not.allowed.for.order.state opens the order; any other failure returns to the
     * previous screen.
     */
    fun reset() {
        viewModelScope.launch {
            reducer.updateState(currentState)
            val result = try {
                Result.success(paymentConfirmationInteractor.cancelPayment())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.fold(
                onSuccess = {
                    reducer.onRequestFailed()
                },
                onFailure = { e ->
                    errorHandler.handle(e)
                    if ((e as? ServerError)?.type == "operation.not.allowed.for.order.state") {
                        coordinator.execute(Action.OpenOrder(taskId = args.id))
                    } else {
                        reducer.restorePreviousState()
                    }
                }
            )
        }
    }

    /**
     * One analytics event per order kind; only DELIVERY_ORDER's carries args.id.
     */
    private fun logPaymentEvent() {
        when (args.type) {
            DP_ORDER -> AnalyticsManager.trackCvvProceedTapped()
            DELIVERY_ORDER -> AnalyticsManager.trackOrderPaymentConfirmed(args.id)
            SUBSCRIPTION -> AnalyticsManager.trackSubscriptionCvvEntered()
            TOP_UP -> AnalyticsManager.trackTopUpCvvEntered()
        }
    }

    /**
     * Always closes the screen. Before that, DP_ORDER tracks a CVV close event; OTP entry sends
     * analytics.onDestroy and phone entry analytics.unbindView with the state; other states send
     * nothing more.
     */
    fun onBackPressed() {
        if (args.type == DP_ORDER) AnalyticsManager.trackCvvCloseTapped()
        when (val state = currentState as? PaymentState) {
            null,
            is CardPaymentState,
            is TabbyPaymentState,
            is TamaraPaymentState -> {
            }

            is EnterOtpState -> analytics.onDestroy()
            is EnterPhoneNumberState -> analytics.unbindView(state)
        }
        sendCloseEvent()
    }

    fun onPhoneEntered(phoneNumber: String) {
        reducer.onPhoneNumberChanged(phoneNumber)
    }
}
