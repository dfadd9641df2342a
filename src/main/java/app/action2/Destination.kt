package app.action2

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.ixbevex.coreentity.entity.payment.CardPaymentResult
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason
import com.ixbevex.toyou.android.app.entity.subscription.SubscriptionData
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Where an incoming intent, notification or in-app result sends the user. Parcelable, so it travels
 * as an intent extra ("args_app_action") and in screen arguments.
 */
sealed class Destination : Parcelable {

    /**
     * A link to resolve: from a VIEW intent or a notification (isInternal false), or from inside the
     * app. source tells a push link from a chat link; null for any other origin.
     */
    @Parcelize
    data class Deeplink(
        val uri: Uri,
        val isInternal: Boolean,
        val source: DeeplinkSource?,
    ) : Destination() {
        enum class DeeplinkSource { CHAT, PUSH }
    }

    /** A screen to open directly, without resolving a link. */
    sealed class OpenDestination : Destination() {

        /** Media shared into the app (ACTION_SEND with EXTRA_STREAM). */
        @Parcelize
        data class ShareMedia(val uri: Uri) : OpenDestination()

        /** Text shared into the app (ACTION_SEND with EXTRA_TEXT). */
        @Parcelize
        data class ShareText(val text: String) : OpenDestination()

        /** The wallet, opened when a notification reports a changed balance. */
        @Parcelize
        class OpenWallet : OpenDestination()

        /** The list of orders. */
        @Parcelize
        class OpenOrders : OpenDestination()

        /** One order; orderTabIndex picks the tab of the order screen, null for its default. */
        @Parcelize
        data class OpenOrder(val orderId: String, val orderTabIndex: Int? = null) : OpenDestination()

        /** A chat conversation. */
        @Parcelize
        data class OpenConversation(val conversationId: String) : OpenDestination()

        /** The subscription screen, with where it was opened from. */
        @Parcelize
        data class OpenSubscription(val subscriptionData: SubscriptionData) : OpenDestination()

        @Parcelize
        data class OpenSubscriptionUpgradeSuccess(val newSubscriptionId: String) : OpenDestination()

        @Parcelize
        data class OpenSubscriptionPaymentSuccess(val subscriptionId: String) : OpenDestination()

        @Parcelize
        data class OpenSubscriptionPaymentFailed(
            val subscriptionId: String,
            val paymentRequestId: String,
            val failedReason: SubscriptionPaymentFailedReason?,
        ) : OpenDestination()

        /** The result of a wallet top-up: the balances before and after, and their difference. */
        @Parcelize
        data class OpenTopUpPaymentSuccess(
            val topUpRequestId: String,
            val oldWalletBalance: BigDecimal,
            val newWalletBalance: BigDecimal,
            val walletBalanceDifference: BigDecimal,
        ) : OpenDestination()

        /** The shopping tab of the main screen. */
        @Parcelize
        class OpenShopping : OpenDestination()

        /** The courier delivery flow. */
        @Parcelize
        class OpenCourier : OpenDestination()

        /** A wallet top-up; url is the checkout page to continue, null to start a new top-up. */
        @Parcelize
        data class OpenTopUp(val url: String?) : OpenDestination()

        /** A catalog screen; args is the CatalogFeature.Args of the screen. */
        @Parcelize
        data class OpenCatalog(val args: Serializable) : OpenDestination()

        /** A taxi order just placed; withDriverRequest when a driver is requested right away. */
        @Parcelize
        data class OpenTaxiOrder(val orderId: String, val withDriverRequest: Boolean) : OpenDestination()

        /**
         * Another screen's intent, started over the main screen, so that back from it lands on
         * the main screen (a deep link that arrived with no task beneath it).
         */
        @Parcelize
        data class OpenRouting(val startingIntent: Intent) : OpenDestination()

        /** The main screen after an order payment, with how the payment ended (null when unknown). */
        @Parcelize
        data class OpenPaymentResult(val result: CardPaymentResult?) : OpenDestination()

        @Parcelize
        data class OpenTopUpPaymentFailed(
            val topUpRequestId: String,
            val failedReason: TopUpPaymentFailedReason?,
        ) : OpenDestination()

        /**
         * The rating screen of a delivered order; titleRes is the string resource of its title,
         * which tells where the rating was asked from (push, full-screen notification).
         */
        @Parcelize
        data class OpenRateOrder(val orderId: String, val taskId: String?, val titleRes: Int) : OpenDestination()

        /** One task of an order (a digital product that finished). */
        @Parcelize
        data class OpenOrderTask(val orderId: String, val taskId: String) : OpenDestination()

        /** The order screen; updatePayment when its payment failed and must be changed. */
        @Parcelize
        data class OpenOrderReview(val orderId: String, val updatePayment: Boolean = false) : OpenDestination()

        /** The details of an order (a cancelled order, an order reminder). */
        @Parcelize
        data class OpenOrderDetail(val orderId: String, val showDetail: Boolean = false) : OpenDestination()

        /** The confirmation of a payment that an order, a top-up or a subscription asks for. */
        @Parcelize
        data class OpenPaymentConfirmation(val data: PaymentConfirmation) : OpenDestination() {

            sealed class PaymentConfirmation : Parcelable {

                /** A payment request of an order task (a digital product order). */
                @Parcelize
                data class OrderPaymentConfirmation(
                    val orderId: String,
                    val taskId: String,
                    val paymentRequestId: String,
                ) : PaymentConfirmation()

                /** The payment that a delivery order task requires. */
                @Parcelize
                data class TaskPaymentConfirmation(val orderId: String, val taskId: String) : PaymentConfirmation()

                @Parcelize
                data class TopUpPaymentConfirmation(val topUpRequestId: String, val taskId: String) : PaymentConfirmation()

                /** A subscription payment request. */
                @Parcelize
                data class PaymentRequestConfirmation(val paymentRequestId: String, val taskId: String) : PaymentConfirmation()
            }
        }

        /** The order history (a notification about past orders). */
        @Parcelize
        class OpenHistory : OpenDestination()

        /** The profile section (notification settings). */
        @Parcelize
        class OpenProfile : OpenDestination()
    }

    /** A destination that a finished flow hands back to the activity (ResultListener.onResult). */
    sealed class Transition : Destination()
}
