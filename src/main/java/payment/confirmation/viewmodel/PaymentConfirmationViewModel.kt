/*
 * Turns the screen's navigation arguments into one-shot UI effects and coordinator actions. On
 * load, top-up and subscription arguments go straight to the confirmation screen. Delivery and DP
 * orders first show full-screen progress, then fetch confirmation data and choose between
 * pay-later and the plain confirmation screen. On submit, delivery orders have their
 * payment-required notification cleared, and an action chosen by argument type and payment status
 * goes to the coordinator.
 */
package payment.confirmation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.model2.PaymentStatus
import app.confirmation.FaqNavigation
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.factory.PaymentEffect
import app.notification.fake.FakeNotifications
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.resources.ResourceIds
import app.screens.SuspendProvider
import app.tracking2.FullScreenNotificationShower
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import app.util3.PaymentInfoMapper
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.payment.confirmation.presentation.CardPaymentFailedException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.CancellationException

class PaymentConfirmationViewModel(
    private val args: FaqNavigation.FaqArgs,
    private val paymentConfirmationFlowInteractor: SuspendProvider,
    private val fullScreenNotificationShower: FullScreenNotificationShower,
    private val resourceManager: StringResolver,
    private val notificationManager: OfflineSyncSession,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : ViewModel() {

    /**
     * Created with default capacity, so each send suspends until a collector takes the effect;
     * effects sent before the UI collects wait in the launched coroutine.
     */
    private val _events = Channel<PaymentEffect>()

    /**
     * Built with receiveAsFlow, so each effect reaches only one collector even when several
     * collect at once.
     */
    val eventFlow = _events.receiveAsFlow()

    /**
     * Always returns NoAction; the work is the side effect. An Error status is wrapped in
     * CardPaymentFailedException for the error handler, InProgress enqueues an info-colored
     * notification, and any other status, including null, does nothing.
     */
    private fun handlePaymentResult(status: PaymentStatus?): FaqNavigation.FaqAction {
        val action = FaqNavigation.FaqAction.NoAction()

        when (status) {
            is PaymentStatus.Error -> errorHandler.handle(CardPaymentFailedException(status.error))

            is PaymentStatus.InProgress ->

                notificationManager.enqueue(
                    AppNotification.ColoredNotification(
                        resourceManager.getString2(ResourceIds.paymentInProgress),
                        color = AppNotification.NotificationColor.INFO
                    )
                )

            else -> {}
        }

        return action
    }

    /**
     * For example, a delivery order with an InProgress status first cancels its payment-required
     * notification, then enqueues the in-progress notification, and finally hands NoAction to the
     * coordinator.
     */
    fun submitAction(sourceId: String, status: PaymentStatus?) {
        notifyPaymentRequired()
        handleAction(buildAction(args, sourceId, status))
    }

    /**
     * The status is read only for delivery orders, and the source id only for top-up and
     * subscription arguments, which both map to SourceIdAction.
     */
    private fun buildAction(
        confirmationArgs: FaqNavigation.FaqArgs,
        sourceId: String,
        status: PaymentStatus?
    ): ProductListView = when (confirmationArgs) {
        is FaqNavigation.FaqArgs.TopUpArgs -> {
            FaqNavigation.FaqAction.SourceIdAction(sourceId)
        }

        is FaqNavigation.FaqArgs.DeliveryOrderArgs -> {
            handlePaymentResult(status)
        }

        is FaqNavigation.FaqArgs.DpOrderArgs -> {
            // DP orders close the screen regardless of the source id or status.
            FaqNavigation.FaqAction.Close()
        }

        is FaqNavigation.FaqArgs.SubscriptionArgs -> {
            FaqNavigation.FaqAction.SourceIdAction(sourceId)
        }
    }

    private fun handleAction(action: ProductListView) {
        coordinator.execute(action)
    }

    /**
     * Cancellation is keyed by the id stored in the delivery arguments and the PaymentRequired
     * task type, not by the id passed to submitAction; other argument types do nothing.
     */
    fun notifyPaymentRequired() {
        if (args is FaqNavigation.FaqArgs.DeliveryOrderArgs) {
            fullScreenNotificationShower.cancelNotification(
                args.sourceId,
                UserTaskData.PaymentRequired::class.java
            )
        }
    }

    fun loadPaymentConfirmation() {
        // Runs in viewModelScope, so clearing the view model cancels the fetch and any pending
        // send.
        viewModelScope.launch {
            when (args) {
                is FaqNavigation.FaqArgs.TopUpArgs -> {
                    _events.send(PaymentEffect.ShowPaymentConfirmation)
                }

                is FaqNavigation.FaqArgs.DeliveryOrderArgs -> {
                    // Progress is sent before the fetch, and exactly one of ShowPayLaterPayment or
                    // ShowPaymentConfirmation follows it.
                    _events.send(PaymentEffect.ShowFullScreenProgress)

                    // Cancellation propagates; any other failure is handled below
                    val result = try {
                        Result.success(paymentConfirmationFlowInteractor.fetch())
                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling the scope ends the coroutine, instead of
                        // becoming a failure that emits ShowPaymentConfirmation.
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    // onSuccess and onFailure are inline, which lets the suspending send run
                    // inside their lambdas.
                    result
                        .onSuccess { info ->
                            val paymentInfo =
                                PaymentInfoMapper.map(info.paymentConfirmationInfo.paymentInfo)
                            // Pay-later needs both mapped info and a task id recognised by
                            // FakeNotifications; a null mapping or any other task id falls back to
                            // the plain confirmation.
                            if (paymentInfo != null && FakeNotifications.isFakeNotification(
                                    args.taskId
                                )
                            ) {
                                _events.send(PaymentEffect.ShowPayLaterPayment(paymentInfo))
                            } else {
                                _events.send(PaymentEffect.ShowPaymentConfirmation)
                            }
                        }
                        .onFailure { e ->
                            Logger.error(e, "Failed to load payment confirmation info")
                            // Do not show error screen or blocking dialog,
                            // allow user to proceed to payment confirmation screen
                            _events.send(PaymentEffect.ShowPaymentConfirmation)
                        }
                }

                is FaqNavigation.FaqArgs.DpOrderArgs -> {
                    _events.send(PaymentEffect.ShowFullScreenProgress)

                    // Cancellation propagates; any other failure is handled below
                    val result = try {
                        Result.success(paymentConfirmationFlowInteractor.fetch())
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    result
                        .onSuccess { info ->
                            val paymentInfo =
                                PaymentInfoMapper.map(info.paymentConfirmationInfo.paymentInfo)
                            // Unlike delivery orders, DP orders show pay-later whenever the mapped
                            // info is non-null, with no task id check.
                            if (paymentInfo != null) {
                                _events.send(PaymentEffect.ShowPayLaterPayment(paymentInfo))
                            } else {
                                _events.send(PaymentEffect.ShowPaymentConfirmation)
                            }
                        }
                        .onFailure { e ->
                            Logger.error(e, "Failed to load payment confirmation info")
                            // Do not show error screen or blocking dialog,
                            // allow user to proceed to payment confirmation screen
                            _events.send(PaymentEffect.ShowPaymentConfirmation)
                        }
                }

                is FaqNavigation.FaqArgs.SubscriptionArgs -> {
                    // Subscriptions, like top-ups, skip progress and fetching.
                    _events.send(PaymentEffect.ShowPaymentConfirmation)
                }
            }
        }
    }

}
