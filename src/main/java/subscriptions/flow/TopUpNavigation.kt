/*
 * Collects the navigation types of a wallet top-up flow. A TopUpResult outcome is what
 * createFragment hands to WalletTopUpFragment, TopUpAction values carry user input, and
 * TopUpScreenBase is an activity that must implement the dependency interfaces of each feature it
 * hosts, built from a TopUpScreen by its Factory.
 */
package subscriptions.flow

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.analytics.events.WalletTopUpSource
import app.autosave.SupportTopic
import app.chat.state.ValueStream
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.wallet.FailureReason
import app.wallet.topup.TopUpPaymentNotificationHandler
import com.ixbevex.wallet.presentation.WalletTopUpFlowPresenter
import confirmation.ConfirmationDependencies
import faq.FaqDependencies
import guestmode.GuestModeDependencies
import kotlinx.parcelize.Parcelize
import app.injection5.PayLaterDependencies
import app.analytics3.AnalyticsTracker
import paymentmethods.PaymentMethodsPresenter
import app.topup.TopUpComponent
import app.topup.navigation.TopUpDependencies
import app.topup.paymentstatus.Component
import wallet.subscriptions.WalletTopUpFragment
import java.math.BigDecimal

object TopUpNavigation {

    sealed class TopUpResult : PaymentParcelable {
        /**
         * walletBalanceDifference is stored rather than computed, so nothing here keeps it equal
         * to newWalletBalance minus oldWalletBalance; old 10.00 and new 15.00 would expect 5.00,
         * but any value is accepted.
         */
        @Parcelize
        class BalanceUpdated(
            val topUpRequestId: String,
            val oldWalletBalance: BigDecimal,
            val newWalletBalance: BigDecimal,
            val walletBalanceDifference: BigDecimal,
        ) : TopUpResult(), Parcelable

        @Parcelize
        class Failed(
            val topUpRequestId: String,
            val reason: FailureReason?,
        ) : TopUpResult(), Parcelable

        @Parcelize
        class Pending(
            val topUpRequestId: String,
            val taskId: String,
        ) : TopUpResult(), Parcelable

        @Parcelize
        class Initiated(
            val topUpId: String,
        ) : TopUpResult(), Parcelable

        /**
         * Unlike Initiated, topUpId may be null here.
         */
        @Parcelize
        class StatusChanged(
            val topUpId: String?,
            val source: WalletTopUpSource
        ) : TopUpResult(), Parcelable
    }

    fun createFragment(
        args: TopUpResult
    ): Fragment {
        return WalletTopUpFragment.newInstance(args)
    }

    /**
     * Plain classes, not data classes or objects, so two Confirm instances are never equal; match
     * actions with is rather than ==.
     */
    sealed class TopUpAction : ProductListView {
        class Dismiss : TopUpAction()
        class PhoneNumberEntered(val phoneNumber: String) : TopUpAction()
        class Confirm : TopUpAction()
        class Cancel : TopUpAction()
        class PaymentResultReceived(val result: SupportTopic?) : TopUpAction()
    }

    interface TopUpScreen : TaldeMexViewModel {

    }

    abstract class TopUpScreenBase : BaseComponentActivity(),
        TopUpComponent,
        TopUpDependencies,
        Component,
        ConfirmationDependencies,
        FaqDependencies,
        PayLaterDependencies,
        PaymentMethodsPresenter.Dependencies,
        GuestModeDependencies {

        abstract val presenter: WalletTopUpFlowPresenter

        interface Factory {
            fun create(screen: TopUpScreen): TopUpScreenBase
        }

        abstract fun setScreen(screen: WalletTopUpFragment)
    }


    class TopUpModule {
        /**
         * Exposes the handler under its AnalyticsTracker type.
         */
        fun provideFeature(impl: TopUpPaymentNotificationHandler): AnalyticsTracker = impl

        /**
         * Each call creates a new ValueStream.
         */
        fun provideState(): ValueStream = ValueStream()

    }
}
