/*
 * Gathers the wiring for the order history screen: the actions it emits, the dependencies it needs
 * from outside, small providers, the fragment factory and the abstract screen component.
 * OrderHistoryScreenFactory builds the screen from OrderHistoryDependencies. The built screen then
 * supplies the HistoryOrderListPresenter and attaches a coordinator to an OrderListFragment.
 */
package app.orders.di

import androidx.fragment.app.Fragment
import app.cart2.CartModificationInteractorFactory
import com.ixbevex.coreentity.entity.order.Order
import coordinator.ProductListView
import com.ixbevex.orders.presentation.history.HistoryOrderListPresenter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import app.core.viewmodel.BaseComponentActivity
import app.paynow4.ComponentDependencies
import app.orders.listener.SettingsDialogView
import localization.Localizer
import app.orderevents.OrderEventForwarder
import app.component.PaymentMethodsContract
import app.order5.OrderKind3
import app.route.AppScreen
import app.screen.ScreenComponents
import app.sheet.SheetModule
import app.autosave.SupportTopic
import app.ui.PaymentIconProvider
import vibration.VibrationService

object OrderHistoryModule {

    /**
     * A closed set of the actions the history screen emits. Each subclass holds only the data its
     * action needs, and BackAction and RefreshAction hold none.
     */
    sealed class OrderHistoryAction: ProductListView {
        class ReorderAction(
            val orderId: String
        ) : OrderHistoryAction()

        class TrackOrderAction(
            val orderId: String
        ) : OrderHistoryAction()

        class ShowProgressAction(
            val orderProgressInfo: OrderKind3
        ) : OrderHistoryAction()

        class OpenOrderAction(
            val order: Order
        ) : OrderHistoryAction()

        class BackAction() : OrderHistoryAction()

        class CallPhoneAction(
            val phoneNumber: String
        ) : OrderHistoryAction()

        class ShowBannerAction(
            val banner: SupportTopic?
        ) : OrderHistoryAction()

        class RefreshAction() : OrderHistoryAction()
    }

    interface OrderHistoryDependencies: OrdersExposedApi {
        fun getLocalizer(): Localizer
        fun getWebSocketClient(): VibrationService
        fun getCheckoutFlow(): CartModificationInteractorFactory
        fun getPaymentMethodConverter(): PaymentIconProvider
        fun getFeatureFlags(): ScreenComponents
    }

    /**
     * Gives a fixed list type, REGULAR_HISTORY_ORDERS_LIST, and reuses the given
     * OrderEventForwarder as the settings dialog listener without wrapping it.
     */
    class OrderHistoryProvider {
        fun provideListType(): AppScreen = AppScreen.REGULAR_HISTORY_ORDERS_LIST

        fun provideActionHandler(
            actionHandlerCallback: OrderEventForwarder
        ): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }
    }

    fun createFragment(): Fragment {
        return OrderListFragment.newInstance()
    }


    /**
     * An activity-based component that must also meet the pay-now, payment-methods, pay-now
     * subscription and sheet dependency contracts, so one screen instance serves all of those
     * features.
     */
    abstract class OrderHistoryScreen : BaseComponentActivity(),
        ComponentDependencies, PayNowFeature,
        PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies
    {
        interface OrderHistoryScreenFactory {
            fun create(
                dependencies: OrderHistoryDependencies,
            ): OrderHistoryScreen
        }

        abstract fun getPresenter() : HistoryOrderListPresenter
        abstract fun attachCoordinator(fragment: OrderListFragment)
    }
}
