/*
 * Defines what the subscription payment progress screen needs and produces. It declares the
 * services a host must supply, the arguments that carry the payment request id and checkout type,
 * and the navigation actions the screen can emit. createFragment passes Args to the fragment,
 * which feeds them and a host's Dependencies into the Dagger component factory. The component then
 * exposes the presenter and injects the fragment.
 */
package com.ixbevex.wallet.ui.subscriptions.progress

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentProgressPresenter
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import dagger.BindsInstance
import java.io.Serializable

object SubscriptionPaymentProgressFeature {
    /**
     * The fragment obtains this by casting its parent's or activity's component, so that host
     * component must expose every service listed here.
     */
    interface Dependencies {
        val paymentStateManager: SubscriptionPaymentStatusManager
        val errorHandler: ErrorHandler
        val subscriptionInteractor: WalletSubscriptionInteractor
        val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
        val subscriptionPaymentProgressCoordinator: FeatureCoordinator<Action>
    }

    /**
     * Serializable so the whole object can be stored in the fragment's arguments Bundle.
     */
    data class Args(
        val paymentRequestId: String,
        val checkoutType: SubscriptionCheckoutType,
    ) : Serializable

    sealed interface Action : FeatureAction {
        class OpenSuccessScreen(
            val state: SubscriptionSuccessFeature.SuccessState,
            val subscriptionId: String,
        ) : Action
        /**
         * failedReason is nullable, so the failure screen must handle the case where no specific
         * reason is known.
         */
        class OpenFailedScreen(
            val paymentRequestId: String,
            val failedReason: SubscriptionPaymentFailedReason?,
        ) : Action
        class OpenSubscriptions : Action
    }

    fun createFragment(args: Args): Fragment = SubscriptionPaymentProgressFragment.create(args)

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    internal abstract class Component : ScopedComponent() {
        @dagger.Component.Factory
        interface Factory {
            /**
             * paymentRequestId is bound as a plain unqualified String, so any String injected
             * within this graph receives the payment request id.
             */
            fun create(
                @BindsInstance checkoutType: SubscriptionCheckoutType,
                @BindsInstance paymentRequestId: String,
                dependencies: Dependencies,
            ): Component
        }

        abstract val presenter: SubscriptionPaymentProgressPresenter
        abstract fun inject(fragment: SubscriptionPaymentProgressFragment)
    }
}
