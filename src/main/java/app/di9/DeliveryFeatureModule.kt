/*
 * Builds the wiring for a delivery checkout screen: the services it needs, a function that creates
 * its fragment, a few provider functions, an abstract host that holds the presenter, and the
 * action and selection types the screen passes around. DeliveryCheckoutDependencies extends
 * AppComponent with one getter per collaborator, and DeliveryCheckoutPresenterHost.Factory takes
 * that interface together with the merchant, the location and the back-stack flag. createFragment
 * holds no logic of its own: it forwards its three arguments to the fragment's factory.
 * DeliveryAction values describe user and order events, and DeliverySelection bundles a payment
 * choice with its checkout order parameters.
 */
package app.di9

import io.reactivex.Observable
import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.availability.LocationSelection.SavedLocation
import app.base2.DeliveryMerchant
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.checkout.model3.OrderParams
import app.chat.state.ValueStream
import app.component.PaymentMethodsContract
import app.core.args.KeyboardStatusRelay
import app.core.args.Navigator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import app.loyalty.mapping.LoyaltyRewardItemFactory
import app.order.progress4.OrderEventForwarder
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView
import app.paynow4.ComponentDependencies
import app.resources.ResourceIds
import app.route.AppScreen
import app.sheet.SheetModule
import area.service.AreaService
import app.merchant.products.CartRepository
import com.ixbevex.coreimpl.model.repository.payment.PaymentRepository
import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter
import data.provider.InfoMessageFactory
import data.provider.InfoMessageFactoryProvider
import app.cart2.CartContentsInteractor
import app.loyalty.info.LoyaltyInfoCache
import java.util.Locale
import app.addcreditcard.Router
import tags.NotificationSettingsSource
import app.orderparams.OrderParamsProvider
import payNow.PayNowHost
import app.geo.GeoLocationProvider
import com.ixbevex.analytics.Analytics

object DeliveryFeatureModule {
    /**
     * Each getter hands the checkout one collaborator. What each one supplies is set by its return
     * type, not by its getter name.
     */
    interface DeliveryCheckoutDependencies : AppComponent {

        fun getOrderParamsProvider(): OrderParamsProvider
        fun getPaymentRepository(): PaymentRepository
        fun getContentsInteractor(): CartContentsInteractor
        fun getCartRepository(): CartRepository
        fun getCheckoutRouter(): Navigator
        fun getMerchantRepository(): AreaService
        fun getGeoLocationProvider(): GeoLocationProvider
        fun getNotificationSettingsSource(): NotificationSettingsSource
        fun getKeyboardStatusRelay(): KeyboardStatusRelay
        fun getLocale(): Locale
        fun getOrderLocalizer(): Router
        fun getLoyaltyRewardItemFactory(): LoyaltyRewardItemFactory
        fun getDeepLinkRouter(): LoyaltyInfoCache
        /**
         * The star projection means callers can only read the stream's values as Any?; they cannot
         * push typed values into it.
         */
        fun getResourceManager(): Observable<*>
        fun getInfoMessageFactoryProvider(): InfoMessageFactoryProvider
        fun getStringProvider(): Analytics
        fun getFeatureToggles(): ValueStream<*>
    }

    /**
     * All three arguments go to the factory by name, so reordering the parameters here cannot swap
     * them.
     */
    fun createFragment(
        deliveryMerchant: DeliveryMerchant,
        deliveryLocation: SavedLocation,
        useBackStack: Boolean
    ): Fragment {
        return DeliverToMeCheckoutFragment.factory.create(
            deliveryMerchant = deliveryMerchant,
            deliveryLocation = deliveryLocation,
            useBackStack = useBackStack
        )
    }

    class DeliveryProviders {
        fun provideFlowType() = AppScreen.DELIVERY_CHECKOUT

        /**
         * The same object is returned, only widened to the listener type. This compiles only while
         * OrderEventForwarder implements SettingsDialogView.SettingsDialogListener.
         */
        fun provideActionCallback(actionHandlerCallback: OrderEventForwarder): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }

        /**
         * The returned factory is bound to the delivery checkout title resource, and every call
         * asks the provider for a new one.
         */
        fun provideCheckoutFactory(factory: InfoMessageFactoryProvider): InfoMessageFactory {
            return factory.create(ResourceIds.deliveryCheckoutTitle)
        }
    }

    /**
     * One activity implements several component contracts, so it can act as the dependency source
     * for the pay-now, payment-method, subscription and sheet features at once.
     */
    abstract class DeliveryCheckoutPresenterHost :
        BaseComponentActivity(),
        ComponentDependencies,
        PayNowHost,
        PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {
        /**
         * orderParamsProvider is passed in directly, even though the dependencies object exposes a
         * getter for the same type.
         */
        interface Factory {
            fun create(
                deliveryMerchant: DeliveryMerchant,
                deliveryLocation: SavedLocation,
                useBackStack: Boolean,
                orderParamsProvider: OrderParamsProvider,
                dependencies: DeliveryCheckoutDependencies
            ): DeliveryCheckoutPresenterHost
        }

        abstract val presenter: DeliverToAddressCheckoutPresenter

        public abstract fun setPresenter(deliverToMeCheckoutFragment: DeliverToMeCheckoutFragment)
    }

    /**
     * Because the class is sealed, a when over DeliveryAction can be exhaustive. The cases without
     * payload are classes rather than objects, so each instance is distinct and compares by
     * identity.
     */
    sealed class DeliveryAction : ProductListView {
        class OldLocationChanged(
            val oldDeliveryLocation: SavedLocation
        ) : DeliveryAction()

        class PaymentChanged(
            val paymentParams: DeliverySelection
        ) : DeliveryAction()

        class Cancelled : DeliveryAction()
        class Retried : DeliveryAction()
        class PhoneNumberEntered(val phoneNumber: String) : DeliveryAction()
        class OrderDetails(val orderId: String) : DeliveryAction()
        class OrderTracking(val orderId: String) : DeliveryAction()
        class OrderProgress(val orderProgressInfo: OrderKind3) : DeliveryAction()
        class PayLaterBanners(val payLaterBannerTypes: Set<*>) : DeliveryAction()
        class ActionHandled(val actionResult: SupportTopic?) : DeliveryAction()
        class MerchantSelected(val merchantId: String) : DeliveryAction()
    }

    /**
     * This is a plain class, not a data class, so two selections with equal fields are still not
     * equal. location holds a nullable PaymentMethod.
     */
    class DeliverySelection(
        val location: PaymentMethod?,
        val isDelivery: Boolean,
        val orderParams: OrderParams.CheckoutOrderParams
    )
}
