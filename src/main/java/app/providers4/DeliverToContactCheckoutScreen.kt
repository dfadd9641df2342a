/*
 * Groups the pieces of the deliver-to-contact checkout screen: a fragment entry point keyed by a
 * merchant id and an ixbevex user id, the sealed set of actions the screen can dispatch, and the
 * dependency interface its component must supply. It also holds an abstract fragment base that
 * takes those dependencies through a Factory and exposes a presenter, plus a module with a few
 * fixed bindings. createFragment and Factory.create take the same two ids, and the factory also
 * takes the component.
 */
package app.providers4

import androidx.fragment.app.Fragment
import com.ixbevex.delivery.presentation.delivertofriendcheckout.DeliverToContactCheckoutPresenter
import app.autosave.SupportTopic
import app.checkout.CheckoutFlow
import app.checkout.model2.PaymentMethod2
import app.checkout.model3.OrderParams
import app.component.PaymentMethodsContract
import app.core.args.KeyboardStatusRelay
import app.core.args.Navigator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.inject.component2.PayNowSubscriptionFeature
import app.order4.OrderEventListener
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView
import app.paynow4.ComponentDependencies
import app.resources.ResourceIds
import app.screen.ScreenComponents
import app.settings.SettingsComponent
import app.sheet.SheetModule
import app.chat.state.ValueStream
import cart.recommendation2.ContactRepository
import data.provider.InfoMessageFactory
import data.provider.InfoMessageFactoryProvider
import app.cart2.CartContentsInteractor
import tags.NotificationSettingsSource
import com.ixbevex.paynow.PayNowFeature
import app.location.GeoLocationProvider
import app.network.NetworkClient

/**
 * Builds the screen through DeliverToContactFragment.newInstance, passing both ids in the same
 * order.
 */
object DeliverToContactCheckoutScreen {
    /**
     * Retrieve a fragment instance to create and display.
     */
    fun createFragment(
        merchantId: String,
        ixbevexUserId: String,
    ): Fragment =
        DeliverToContactFragment.newInstance(
            merchantId,
            ixbevexUserId
        )

    /**
     * Actions that can be dispatched from this screen or its components.
     */
    sealed class Action : ProductListView {
        // Close, Cancel and Retry carry no data. They are plain classes rather than objects or
        // data classes, so each dispatch is a new instance and equality is by identity.
        class Close : Action()

        class Cancel : Action()

        class Retry : Action()

        class PhoneNumberEntered(
            val phoneNumber: String,
        ) : Action()

        class OrderSelected(
            val orderId: String,
        ) : Action()

        class OrderTracked(
            val orderId: String,
        ) : Action()

        class ProgressUpdated(
            val orderProgressInfo: OrderKind3,
        ) : Action()

        // The element type is Any, so handlers must cast each selected item themselves.
        class ItemsSelected(
            val items: Set<Any>,
        ) : Action()

        // orderInfo may be null, while expressDelivery and orderParams are always present.
        class OrderConfirmed(
            val orderInfo: PaymentMethod2?,
            val expressDelivery: Boolean,
            val orderParams: OrderParams.CheckoutOrderParams
        ) : Action()

        // payload is nullable, so handlers must cover the case where nothing was loaded.
        class PayloadLoaded(
            val payload: SupportTopic?
        ) : Action()
    }

    /**
     * Lists what the screen needs on top of DeliveryComponent. When wiring, go by each property's
     * type rather than its name: for example imageLoader supplies an InfoMessageFactoryProvider
     * and paymentRepository a Navigator.
     */
    interface DeliverToContactCheckoutComponent : DeliveryComponent {
        val contactRepository: ContactRepository

        val screenComponents: ScreenComponents

        /**
         * The out projection means consumers can read values only as Any.
         */
        val sessionManager: ValueStream<out Any>
        
        val imageLoader: InfoMessageFactoryProvider

        val paymentRepository: Navigator

        val networkClient: NetworkClient

        val resourceProvider: KeyboardStatusRelay

        val geoLocationProvider: GeoLocationProvider

        val cartContentsInteractor: CartContentsInteractor

        val stringProvider: NotificationSettingsSource

        val permissionChecker: SettingsComponent
    }
    
    /**
     * The base type extends BaseComponentActivity and implements several dependency contracts, so
     * one instance serves as the dependency source for PayNow, payment methods, subscriptions and
     * sheets.
     */
    abstract class DeliverToContactCheckoutFragment :
        BaseComponentActivity(),
        ComponentDependencies,
        PayNowFeature,
        PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {

        interface Factory {
            fun create(
                merchantId: String,
                ixbevexUserId: String,
                component: DeliverToContactCheckoutComponent,
            ): DeliverToContactCheckoutFragment
        }

        /**
         * Takes the concrete DeliverToContactFragment, so injection is tied to that one class.
         */
        abstract fun injectComponent(fragment: DeliverToContactFragment)

        internal abstract val presenter: DeliverToContactCheckoutPresenter
    }

    /**
     * Fixes this screen's checkout flow to DELIVERY_CHECKOUT. It also supplies message and
     * listener bindings.
     */
    class DeliverToContactCheckoutProvidesModule {
        fun provideCheckoutFlow(): CheckoutFlow = CheckoutFlow.DELIVERY_CHECKOUT

        /**
         * Builds the screen's InfoMessageFactory by passing the deliveryCheckout resource set to
         * the provider's create.
         */
        fun provideCoordinatorFactory(
            factory: InfoMessageFactoryProvider,
        ): InfoMessageFactory =
            factory.create(messages = ResourceIds.deliveryCheckout)
        
        /**
         * Returns the same listener object unchanged under another type, which compiles only
         * because OrderEventListener is a SettingsDialogView.Listener.
         */
        fun provideActionCallback(
            actionHandlerCallback: OrderEventListener,
        ): SettingsDialogView.Listener = actionHandlerCallback
    }
}
