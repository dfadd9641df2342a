/*
 * Defines the entry point, dependency graph and public contract of the wallet subscriptions flow.
 * createFragment turns a parcelable Args subclass into the flow fragment. The Dagger Component is
 * built from the host's Dependencies and implements the Dependencies interface of each nested
 * screen feature, so one component instance feeds all of them. Module supplies feature-scoped
 * objects that those screens share: a checkout payment data relay, the card verification stream
 * and the payment status manager. Action lists the outcomes the flow reports back to its host.
 */
package com.ixbevex.wallet

import androidx.fragment.app.Fragment

import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import com.ixbevex.wallet.entity.SubscriptionCheckoutPaymentData
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowPresenter
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager
import com.ixbevex.wallet.ui.WalletSubscriptionsFlowFragment
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFeature
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature
import com.ixbevex.wallet.ui.subscriptions.failed.SubscriptionPaymentFailedFeature
import com.ixbevex.wallet.ui.subscriptions.paymentmethods.SubscriptionPaymentMethodsFeature
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import com.ixbevex.wallet.utils.FragmentArgs
import com.jakewharton.rxrelay2.PublishRelay

import dagger.Provides

import io.reactivex.Observable

import java.util.Optional

import kotlinx.android.parcel.Parcelize

object WalletSubscriptionsFeature {

    /**
     * Adds payNowService to the inherited contract; Module reads it from here to build the
     * SubscriptionPaymentStatusManager.
     */
    interface Dependencies : WalletSubscriptionsFeatureDependencies {
        val payNowService: PayNowService
    }

    /**
     * Which screen the flow opens first is decided inside WalletSubscriptionsFlowFragment.create
     * from the Args subclass passed in.
     */
    fun createFragment(args: Args): Fragment {
        return WalletSubscriptionsFlowFragment.create(args)
    }


    /**
     * FeatureRetainScope ties every scoped binding in Module to one component instance, so all
     * nested screens built from that instance get the same objects.
     */
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            WalletSubscriptionsFeatureCoordinatorModule::class,
            Module::class
        ]
    )
    /**
     * Because the component implements every listed Dependencies interface, Dagger must satisfy
     * each member they declare from Dependencies, the coordinator module or Module, or the graph
     * fails to compile.
     */
    abstract class Component :
        HostComponent(),
        SubscriptionsFeature.Dependencies,
        GuestModeFeature.Dependencies,
        SubscriptionMerchantsFeature.Dependencies,
        SubscriptionSuccessFeature.Dependencies,
        SubscriptionCheckoutFeature.Dependencies,
        CardVerificationFeature.Dependencies,
        SubscriptionPaymentProgressFeature.Dependencies,
        SubscriptionPaymentFailedFeature.Dependencies,
        SubscriptionPaymentMethodsFeature.Dependencies,
        ConfirmPaymentFeature.Dependencies,
        TabbyFeature.Dependencies,
        TabbyHelpFeature.Dependencies {

        abstract fun createPresenter(): WalletSubscriptionsFlowPresenter
        abstract fun inject(fragment: WalletSubscriptionsFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            // A Dependencies instance is the only input needed to build the graph.
            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {

        /**
         * Scoped so that publishers and subscribers of checkout payment data share one relay; a
         * PublishRelay keeps no value and never terminates, so a subscriber sees only data emitted
         * after it subscribes.
         */
        @FeatureRetainScope
        @Provides
        fun providePaymentDataRelay() = PublishRelay.create<SubscriptionCheckoutPaymentData>()

        /**
         * Exposes only the manager's stream, so consumers depend on the Observable and not on
         * CardVerificationResultManager; Optional is used because RxJava 2 streams cannot emit
         * null.
         */
        @FeatureRetainScope
        @Provides
        fun provideCardVerificationObservable(manager: CardVerificationResultManager): Observable<Optional<String>> {
            return manager.cardVerificationObservable
        }

        /**
         * Built by hand from graph-provided parts plus payNowService from Dependencies; scoping
         * gives every injection site in one component the same manager instance.
         */
        @FeatureRetainScope
        @Provides
        fun provideSubscriptionPaymentStatusManager(
            notificationManager: NotificationManager,
            schedulerProvider: SchedulerProvider,
            walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor,
            payNowService: PayNowService
        ): SubscriptionPaymentStatusManager {
            return SubscriptionPaymentStatusManager(
                notificationManager,
                schedulerProvider,
                walletSubscriptionPaymentStatusInteractor,
                payNowService
            )
        }

    }

    /**
     * Each subclass is one parcelable way into the flow and carries only the data that entry
     * needs.
     */
    sealed class Args : FragmentArgs {

        /**
         * Both ids may be null, so code reading this entry must handle their absence;
         * subscriptionSource is always required.
         */
        @Parcelize
        class Subscriptions(
            val subscriptionId: String?, val merchantId: String?, val subscriptionSource: SubscriptionSource
        ) : Args()
        @Parcelize
        class SubscribePaymentSuccess(val subscriptionId: String) : Args()
        /**
         * failedReason is nullable while paymentRequestId is always present.
         */
        @Parcelize
        class PaymentFailed(
            val paymentRequestId: String, val failedReason: SubscriptionPaymentFailedReason? ) : Args()
        /**
         * paymentMethod may be null; isUseWallet is a separate flag passed alongside it.
         */
        @Parcelize
        class Prolongate(
            val subscriptionId: String,
            val paymentMethod: PaymentMethod?,
            val isUseWallet: Boolean
        ) : Args()

        @Parcelize
        class UpgradePaymentSuccess(val newSubscriptionId: String) : Args()
    }

    /**
     * These are classes, not objects, so two Exit instances are never equal; handlers must match
     * by type with is, not with ==.
     */
    sealed class Action : FeatureAction{
        class Exit : Action()
        class OpenMain : Action()
        class OpenUrl(val url: String) : Action()
        class OpenLogin : Action()
        class OpenSupportConversation : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenFAQ(val source: FaqSource) : Action()
        class SubscriptionSuccess : Action()
    }

}
