/*
 * Wires the pay-now widget into Dagger through a fragment-scoped component that is built only from
 * an external Dependencies object. The component exposes the widget's presenter and injects the
 * widget view. The widget reports user intents as Action values through the belsaRenCoordinator it
 * is given. The current payment choice arrives from outside through selectedPaymentObservable.
 */
package com.ixbevex.paynow.ui.paynowwidget

import analytics7.AppFlow
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.coredi.scope.FragmentScope
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paynow.entity.SelectedPayment
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.presentation.paynowwidget.PayNowWidgetPresenter
import com.ixbevex.paynow.utils.PayNowManager

import io.reactivex.Observable

import java.math.BigDecimal

object PayNowWidgetFeature {
    @FragmentScope
    @dagger.Component(dependencies = [Dependencies::class])
    interface Component {
        val presenter: PayNowWidgetPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * This factory is the only way to build the component, so every Dependencies member
             * must be supplied here; Dagger has no other source for them.
             */
            fun create(dependencies: Dependencies): Component
        }

        fun inject(view: PayNowWidget)
    }

    /**
     * Actions the widget sends to the coordinator supplied as belsaRenCoordinator; the
     * coordinator decides where each one leads.
     */
    sealed class Action : FeatureAction {
        /**
         * The actions are classes rather than objects, so each send creates a new instance even
         * when it carries no data.
         */
        class SelectOrder : Action()
        /**
         * Carries what the payment-method picker needs: the wallet flag and the analytics flow,
         * plus a reserved balance and an earlier selected method, which default to null when not
         * known.
         */
        class SelectPaymentMethod(
            val id: String,
            val paymentParams: PaymentWithTopUpOrderParams,
            val isWalletSelected: Boolean,
            val reservedBalance: BigDecimal? = null,
            val earlierSelectedPayment: PaymentMethod? = null,
            val appFlow: AppFlow
        ) : Action()

        class ShowCourierOrderReceipt(val payNowOrderInfo: PayNowOrderInfo) : Action()
        /**
         * ShowLoading and HideLoading are separate actions, so they are meant to be sent as a
         * pair; nothing here hides loading on its own.
         */
        class ShowLoading : Action()
        class HideLoading : Action()
        class OpenSubscriptionCheckout(val subscriptionId: String, val paymentMethod: PaymentMethod?, val isUseWallet: Boolean) : Action()
    }

    interface Dependencies {
        val orderInteractor: OrderInteractor
        val payNowInteractor: PayNowInteractor
        /**
         * The coordinator is typed to this feature's Action, so only the classes above can be sent
         * through it.
         */
        val belsaRenCoordinator: FeatureCoordinator<Action>
        val notificationManager: NotificationManager
        val uiLocalizator: UiLocalizator
        val errorHandler: ErrorHandler
        val selectedPaymentObservable: Observable<SelectedPayment>
        val payNowManager: PayNowManager
    }
}
