/*
 * Wires the top-up checkout screen. createFragment takes a parcelable Args holding the top-up id,
 * and the Dagger component binds that same Args instance to supply the presenter and inject the
 * fragment. Dependencies brings in wallet, session and payment interactors, error and notification
 * helpers, an observable holding the selected payment method, and a PaymentStateManager typed over
 * TopUpPaymentState. Results leave the screen as Action values, several carrying the amounts and
 * identifiers the next step needs.
 */
package com.ixbevex.wallet.ui.topup.checkout

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.topup.checkout.TopUpCheckoutPresenter
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import com.ixbevex.wallet.utils.FragmentArgs
import dagger.BindsInstance
import java.math.BigDecimal
import java.util.Optional
import kotlinx.parcelize.Parcelize

object TopUpCheckoutFeature {

    fun createFragment(args: Args): Fragment = TopUpCheckoutFragment.create(args)

    interface Dependencies {

        val uiLocalizator: UiLocalizator
        val topUpCheckoutCoordinator: FeatureCoordinator<Action>
        val walletTopUpInteractor: WalletTopUpInteractor
        val walletInteractor: WalletInteractor
        val sessionInteractor: SessionInteractor
        val resourceManager: ResourceManager
        val errorHandler: ErrorHandler
        val paymentInteractor: PaymentInteractor
        // The value is an Optional, so an empty Optional rather than null represents no selected
        // method.
        val selectedPaymentMethodObservable: ObservableValue<Optional<PaymentMethod>>
        val notificationManager: NotificationManager
        val paymentStateManager: PaymentStateManager<TopUpPaymentState>
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
    )
    abstract class Component : ScopedComponent() {
        abstract fun getPresenter(): TopUpCheckoutPresenter

        abstract fun inject(fragment: TopUpCheckoutFragment)

        @dagger.Component.Factory
        interface Factory {
            // Args is bound as an instance, so the presenter can take the top-up id straight from
            // the graph.
            fun create(
                @BindsInstance args: Args,
                dependencies: Dependencies,
            ): Component
        }
    }

    sealed interface Action : FeatureAction {
        /**
         * OpenTopUps and Exit are data-free plain classes, so each instance is distinct by
         * identity.
         */
        class OpenTopUps : Action
        class Exit : Action
        class OpenTabby : Action
        /**
         * currentPaymentMethod is nullable, so this action can be sent before any method has been
         * chosen.
         */
        class SelectPaymentMethod(
            val totalAmount: BigDecimal,
            val currentPaymentMethod: PaymentMethod?,
        ) : Action
        /**
         * originalCost and totalAmount are always present. discount and discountedCost are
         * nullable and may be absent.
         */
        class OpenCardVerification(
            val topUpRequestId: String,
            val paymentGateway: PaymentGateway,
            val card: CreditCard,
            val originalCost: BigDecimal,
            val discount: BigDecimal?,
            val discountedCost: BigDecimal?,
            val totalAmount: BigDecimal,
            val paymentPart: PaymentPart,
        ) : Action
        /**
         * This is keyed by a request id, not by the topUpId from Args.
         */
        class OpenPaymentStatus(val topUpRequestId: String) : Action
    }

    @Parcelize
    class Args(val topUpId: String) : FragmentArgs
}
