/*
 * Groups the wiring for the order details screen: a component interface exposing its dependencies,
 * an abstract activity-based view built by a factory from an Order, a small module of providers, a
 * fragment factory and the actions the screen emits. Unlike the digital product screen, this one
 * is created from a full Order object instead of serializable id-based arguments.
 */
package app.orders.details

import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.cart2.CartModificationInteractorFactory
import app.checkout5.OrderEventForwarder
import app.component.PaymentMethodsContract
import app.core.args.Navigator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.inject.component2.PayNowSubscriptionFeature
import app.keystore.KeyStore2
import app.orders.listener.SettingsDialogView
import app.paynow4.ComponentDependencies
import app.route.AppScreen
import app.screen.ScreenComponents
import app.sheet.SheetModule
import app.ui.PaymentIconProvider
import vibration.VibrationService
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.orders.presentation.details.OrderDetailsPresenter
import com.ixbevex.paynow.PayNowFeature

object OrderDetailsNavigation {
    interface OrderDetailsComponent : OrderDetailsDependencies{
        fun getDependencyE(): PaymentIconProvider

        fun getSessionStore(): Navigator

        fun getWebSocketClient(): VibrationService

        fun getFeatureFlags(): ScreenComponents

        fun getNavigationSourceCache(): KeyStore2

        fun getCheckoutFlow(): CartModificationInteractorFactory
    }

    abstract class OrderDetailsView : BaseComponentActivity(),
        PayNowFeature,
        ComponentDependencies,
        PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {
        abstract val presenter: OrderDetailsPresenter

        abstract fun bindScreen(screen: OrderDetailsFragment)

        /**
         * Creates a view from the order being shown and the dependency component that supplies its
         * collaborators.
         */
        interface OrderDetailsViewFactory {
            fun create(
                order: Order,
                component: OrderDetailsComponent
            ): OrderDetailsView
        }
    }

    class OrderDetailsModule {
        /**
         * Returns the order event forwarder itself, typed as the settings dialog listener it
         * implements.
         */
        fun provideActionHandler(actionHandlerCallback: OrderEventForwarder): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }

        /**
         * Tags this screen as REGULAR_HISTORY_ORDERS_DETAILS.
         */
        fun provideAppScreen(): AppScreen = AppScreen.REGULAR_HISTORY_ORDERS_DETAILS
    }

    /**
     * Delegates to OrderDetailsFragment.createFragment, with the order as its only input.
     */
    fun createFragment(order: Order): Fragment {
        return OrderDetailsFragment.createFragment(order)
    }

    /**
     * Requests the screen can emit. OpenProduct's source may be null, and Back and Retry carry no
     * data.
     */
    sealed class Action: ProductListView {
        class OpenOrder(val order: Order) : Action()

        class OpenProduct(val product: Product, val source: String?) : Action()

        class CallPhone(val phoneNumber: String) : Action()

        class ShowOrderId(val orderId: String) : Action()

        class SelectOption(val topic: SupportTopic?) : Action()

        class Back : Action()

        class Retry : Action()
    }
}
