/*
 * Gathers the wiring for the active-orders screen. It holds a fragment factory, a component
 * interface that exposes the screen's dependencies, and provider methods for a fixed list type and
 * a listener binding. It also holds the actions the screen emits and an abstract view component.
 * That component is built from an ActiveOrdersComponent through its Factory, and it supplies the
 * presenter and injects the fragment.
 */
package injection

import androidx.fragment.app.Fragment
import app.component.PaymentMethodsContract
import app.core.viewmodel.BaseComponentActivity
import app.inject.component2.PayNowSubscriptionContract
import app.orders.listener.SettingsDialogView
import app.paynow4.ComponentDependencies
import app.route.AppScreen
import app.screen.ScreenComponents
import app.sheet.SheetModule
import app.ui.PaymentIconProvider
import app.autosave.SupportTopic
import app.order5.OrderKind3
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.coreentity.entity.order.Order
import coordinator.ProductListView
import com.ixbevex.orders.presentation.active.ActiveOrdersPresenter
import dagger.Provides
import location.GeoLocationProvider
import orders.OrderEventForwarder
import payment.params.SelectPaymentMethodParams
import payment.selection.PaymentMethodSelectionController
import app.component7.PayNowDependencies

object ActiveOrdersDi {
    fun createFragment(): Fragment = ActiveOrdersFragment.factory.create()

    /**
     * Go by the return types: provideLocale yields a TimeCorrectionInteractor, provideFeatures a
     * ScreenComponents and provideTheme a GeoLocationProvider.
     */
    interface ActiveOrdersComponent : SearchParam {
        fun providePaymentMethodSelectionController(): PaymentMethodSelectionController

        fun providePaymentMethodConverter(): PaymentIconProvider

        fun provideLocale(): TimeCorrectionInteractor

        fun provideFeatures(): ScreenComponents

        fun provideTheme(): GeoLocationProvider
    }

    class ActiveOrdersProviders {
        @Provides
        fun provideListType() = AppScreen.REGULAR_CURRENT_ORDERS_LIST

        @Provides
        fun provideActionHandler(actionHandlerCallback: OrderEventForwarder): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }
    }

    /**
     * Each subtype except ReloadAction carries one payload for its action. ReceiptAction's receipt
     * may be null.
     */
    sealed class ActiveOrdersAction : ProductListView {
        class ReloadAction : ActiveOrdersAction()
        class CallPhoneAction(val phoneNumber: String) : ActiveOrdersAction()
        class OrderProgressAction(val orderProgressInfo: OrderKind3) : ActiveOrdersAction()

        class OrderIdAction(val orderId: String) : ActiveOrdersAction()
        class PaymentParamsAction(val params: SelectPaymentMethodParams) : ActiveOrdersAction()
        class ReceiptAction(val receipt: SupportTopic?) : ActiveOrdersAction()
        class OrderAction(val order: Order) : ActiveOrdersAction()
    }

    abstract class ActiveOrdersView : BaseComponentActivity(),
        ComponentDependencies,
        PayNowDependencies,
        PaymentMethodsContract.Component,
        PayNowSubscriptionContract.ParentComponent,
        SheetModule.SheetDependencies {

        abstract val presenter: ActiveOrdersPresenter

        abstract fun inject(fragment: ActiveOrdersFragment)

        interface Factory {
            // The view returned here holds the presenter and does the injection, so it has to be
            // created from a component before inject is called on the fragment.
            fun create(activeOrdersComponent: ActiveOrdersComponent): ActiveOrdersView
        }
    }
}
