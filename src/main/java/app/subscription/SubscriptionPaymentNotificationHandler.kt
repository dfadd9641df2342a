/*
 * Tracks a subscription payment by turning polled lookups and push notifications into ActionModel
 * states. requestStatus fetches status from Lookup by request id and maps it through StatusMapper.
 * toPaymentState converts subscription user-task notifications into PaymentState pairs. States
 * passed to updateState go to the parent first, and on success the stored ids are reported to
 * PayNowService. setPaymentIds must run before a success arrives for that report to happen.
 * Success and Idle are terminal, while InProgress and Redirect are not.
 */
package app.subscription

import io.reactivex.Observable
import app.api2.Lookup
import app.callbacks4.ProviderSet
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentStatusInfo
import io.reactivex.functions.Function
import paymentstate.ActionModel
import payment.PaymentState
import payment.PaymentStatusTracker
import com.ixbevex.core.model.data.service.PayNowService

class SubscriptionPaymentNotificationHandler(
    notificationManager: OfflineSyncSession,
    schedulerProvider: ProviderSet,
    private val paymentStatusInteractor: Lookup,
    private val payNowService: PayNowService
) : PaymentStatusTracker(notificationManager, schedulerProvider) {

    override fun requestStatus(paymentRequestId: String): Observable<ActionModel> {
        return paymentStatusInteractor.lookupByKey( paymentRequestId )
            .map(StatusMapper(paymentRequestId))
            .toObservable()
    }
    /**
     * These fields are written only by setPaymentIds; subscriptionId decides whether
     * handlePaymentState reports to PayNowService.
     */
    private var paymentRequestId: String?=null
    private var paymentMethodId: String?=null
    private var subscriptionId: String?=null

    fun setPaymentIds(
        paymentRequestId: String,
        paymentMethodId: String?,
        subscriptionId: String
    ) {
        this.paymentRequestId = paymentRequestId
        this.paymentMethodId = paymentMethodId
        this.subscriptionId = subscriptionId
    }

    /**
     * Because the when is used as an expression, it must cover every PaymentStatus value, so
     * adding a new status breaks compilation here.
     */
    private class StatusMapper(val paymentRequestId:String):Function<SubscriptionPaymentStatusInfo,ActionModel>{
        fun mapStatus(result:SubscriptionPaymentStatusInfo):ActionModel{
            return when (result.paymentStatus) {
                PaymentStatus.IN_PROGRESS -> ActionModel.InProgress
                // A failure maps to Idle with its reason, which isTerminalState treats as final.
                PaymentStatus.FAILED -> ActionModel.Idle(result.failedReason)
                PaymentStatus.SUCCESSFUL -> ActionModel.Success(result.subscriptionId,result.operationType)
                // Unlike the notification path, a polled redirect carries no user task id.
                PaymentStatus.PAYMENT_REQUIRED -> ActionModel.Redirect(paymentRequestId, null)
            }
       }

        override fun apply(t: SubscriptionPaymentStatusInfo): ActionModel = mapStatus(t)
    }

    override fun updateState(paymentRequestId: String, state: Any?) {
        // Any state that is not an ActionModel throws ClassCastException; routing through
        // handlePaymentState makes the success side effect run.
        handlePaymentState(paymentRequestId,state as ActionModel)
    }

    override fun isFinalState(x: Any?):Boolean {
        return isTerminalState(x as ActionModel)
    }

    override fun toPaymentState( notification:AppNotification):PaymentState?
    {
        // Only user-task notifications with one of the four subscription data types yield a state;
        // a null userTask or any other type gives null.
        return if (notification is AppNotification.UserTaskNotification) {
            val userTask = notification.userTask
            val data = userTask?.data
            when (data) {
                is UserTaskData.SubscriptionPaymentFailed -> PaymentState(
                    data.paymentRequestId,
                    ActionModel.Idle(data.failedReason)
                )
                is UserTaskData.SubscriptionPaymentSuccess -> PaymentState(
                    data.paymentRequestId,
                    ActionModel.Success(data.subscriptionId, SubscriptionCheckoutType.SUBSCRIBE)
                )
                is UserTaskData.SubscriptionUpgradeSuccess -> PaymentState(
                    data.paymentRequestId,
                    ActionModel.Success(data.newSubscriptionId,SubscriptionCheckoutType.UPGRADE)
                )
                is UserTaskData.SubscriptionPaymentRequired -> PaymentState(
                    data.paymentRequestId,
                    ActionModel.Redirect(data.paymentRequestId, userTask.id)
                )
                else -> null
            }
        }
        else null
    }

    fun handlePaymentState(paymentRequestId: String,paymentState: ActionModel)
    {
    // The parent is updated before the PayNowService call, so its state changes even if that call
    // throws.
    super.updateState(paymentRequestId,paymentState)
        if (paymentState is ActionModel.Success)
        {
            // The stored subscriptionId is used, not the one inside Success; if setPaymentIds
            // never ran, nothing is reported.
            subscriptionId?.let{
                payNowService.onSubscriptionPaid(paymentMethodId,it)
            }
        }
    }

    fun isTerminalState(state: ActionModel): Boolean =
        when(state)
        {
            is ActionModel.Success -> true
            is ActionModel.InProgress -> false
            is ActionModel.Idle -> true
            is ActionModel.Redirect -> false
        }
}
