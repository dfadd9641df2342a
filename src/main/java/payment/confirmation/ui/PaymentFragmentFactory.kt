/*
 * Holds the contract for the payment confirmation screen: the actions it can emit, the services it
 * needs, the component that owns its presenter, and the parcelable arguments that start it.
 * newFragment hands a TaskArgs to PaymentConfirmationFragment.newInstance, and
 * Component.Factory.create pairs those same args with a Dependencies instance to build a
 * Component. The fragment then calls bindArgs on that Component, and the presenter is read from
 * it. Each TaskArgs subtype fixes its own OrderKind, so callers pick the order flow by choosing an
 * args class.
 */
package payment.confirmation.ui

import androidx.fragment.app.Fragment
import app.callbacks4.PhoneValidator
import app.checkout.model2.InstallmentProvider
import app.checkout.model2.OrderKind
import app.checkout.model2.PaymentStatus
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.offline.OfflineSyncSession
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.screens.SuspendProvider
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.PaymentPartFormatter
import com.ixbevex.coreui.ui.ResourceManager
import app.wallet.service.WalletTopUpService
import app.nav.FaqSource
import kotlinx.parcelize.Parcelize
import payment.confirmation.PaymentConfirmationViewModel2
import schedule.TimeSlotProvider
import app.time.SystemTimeInteractor
import com.ixbevex.core.model.data.service.PayNowService

object PaymentFragmentFactory {
    /**
     * Because Action is sealed, a when over it can list every case without an else branch. Idle
     * and Close are plain classes, so two instances never compare equal.
     */
    sealed interface Action : ProductListView {
        class Idle : Action

        class Close : Action

        /**
         * source defaults to null, so a caller that knows only the source id can still open the
         * order.
         */
        class OpenOrder(
            val sourceId: String,
            val source: PaymentStatus? = null,
        ) : Action

        class OpenUrl(
            val url: String,
        ) : Action

        class OpenLink(
            val url: String,
        ) : Action

        class DialPhone(
            val phoneNumber: String,
        ) : Action

        class ShowSource(
            val source: FaqSource,
        ) : Action

        /**
         * Carries the installment provider and source id together with the URL, so the receiver
         * knows which pay-later flow the link belongs to.
         */
        class PayLaterUrl(
            val payLaterType: InstallmentProvider,
            val sourceId: String,
            val url: String,
        ) : Action
    }

    /**
     * Services handed to Component.Factory.create. Each function returns one collaborator the
     * component needs.
     */
    interface Dependencies {
        fun payNowService(): PayNowService

        fun membersInjector(): FeatureCoordinator<FeatureAction>

        fun componentProvider(): ComponentProvider

        fun errorHandler(): ErrorHandler

        fun dateFormatter(): DateFormatter

        fun resourceManager(): ResourceManager

        fun offlineSyncSession(): OfflineSyncSession

        fun timeSlotProvider(): TimeSlotProvider

        fun suspendProvider(): SuspendProvider

        fun phoneValidator(): PhoneValidator

        fun walletTopUpService(): WalletTopUpService

        fun paymentPartFormatter(): PaymentPartFormatter

        fun systemTimeInteractor(): SystemTimeInteractor
    }

    abstract class Component : ViewModel() {
        abstract val presenter: PaymentConfirmationViewModel2

        interface Factory {
            fun create(
                args: TaskArgs,
                deps: Dependencies,
            ): Component
        }

        /**
         * Takes the fragment itself, so the component can wire itself to that specific fragment
         * instance.
         */
        abstract fun bindArgs(fragment: PaymentConfirmationFragment)
    }

    /**
     * taskId is nullable here. Subscription and top-up args accept null, while task-order and
     * delivery args require a non-null value.
     */
    sealed interface TaskArgs : PaymentParcelable {
        val taskId: String?
        val type: OrderKind
        val sourceId: String

        @Parcelize
        class SubscriptionArgs(
            override val sourceId: String,
            override val taskId: String?,
        ) : TaskArgs {
            override val type: OrderKind
                get() = OrderKind.SUBSCRIPTION
        }

        @Parcelize
        class TopUpArgs(
            override val sourceId: String,
            override val taskId: String?,
        ) : TaskArgs {
            override val type: OrderKind
                get() = OrderKind.TOP_UP
        }

        /**
         * orderId is private, so it is parcelled with the args but is not exposed through
         * TaskArgs.
         */
        @Parcelize
        class TaskOrderArgs(
            override val taskId: String,
            override val sourceId: String,
            private val orderId: String,
        ) : TaskArgs {
            override val type: OrderKind
                get() = OrderKind.DP_ORDER
        }

        @Parcelize
        class DeliveryOrderArgs(
            override val taskId: String,
            private val orderId: String,
        ) : TaskArgs {
            /**
             * Unlike the other subtypes, DeliveryOrderArgs takes no sourceId in its constructor
             * and derives it from orderId.
             */
            override val type: OrderKind
                get() = OrderKind.DELIVERY_ORDER

            // Delivery orders use their order id as the source id.
            override val sourceId: String
                get() = orderId
        }
    }

    /**
     * Only creates the fragment from args. The Component is built separately through
     * Component.Factory.
     */
    fun newFragment(args: TaskArgs): Fragment = PaymentConfirmationFragment.newInstance(args)
}
