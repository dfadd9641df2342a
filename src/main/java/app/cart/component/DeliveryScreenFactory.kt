/*
 * Gathers what the address-delivery checkout screen needs: a fragment factory, the action types
 * the feature emits, an abstract Dagger component that injects the fragment and is built from a
 * Host, and a module providing its store and router. Only the host is passed in at creation, and
 * every other dependency comes through the interfaces the component extends.
 */
package app.cart.component

import addresspicker.ChangeLocationScope
import androidx.fragment.app.Fragment
import app.address.SelectedAddress
import app.authorization.DeliverToAddressCheckoutFragment
import app.base2.DeliveryMerchant
import app.checkout.CheckoutState
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di9.DeliveryFeatureModule
import app.availability.SavedLocation
import app.order5.OrderKind3
import app.chat.state.ValueStream
import app.presenter2.PayLaterInfoBottomSheetFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import dagger.Module
import dagger.Provides

internal object DeliveryScreenFactory {
    fun createDeliveryScreen(
        deliveryMerchant: DeliveryMerchant,
        deliveryLocation: SavedLocation,
        actionable: Boolean
    ): Fragment = DeliverToAddressCheckoutFragment.createFragment(deliveryMerchant, deliveryLocation, actionable)

    /**
     * Dismiss and Reload are plain classes, not objects or data classes, so two instances never
     * compare equal and must be matched by type.
     */
    sealed class FeatureAction : ProductListView {
        class Dismiss : FeatureAction()
        class Reload : FeatureAction()

        class PhoneNumberChanged(val phoneNumber: String) : FeatureAction()
        class OrderOpened(val orderId: String) : FeatureAction()
        class OrderRated(val orderId: String) : FeatureAction()
        class OrderProgress(val orderProgressInfo: OrderKind3) : FeatureAction()
        class MerchantSelected(val merchantId: String) : FeatureAction()
        // The address defaults to null, so AddressSelected() carries no address.
        class AddressSelected(val address: SelectedAddress? = null) : FeatureAction()
    }

    internal abstract class DeliveryScreen : BaseComponentActivity(),
        DeliveryFeatureModule.DeliveryCheckoutDependencies, ChangeLocationScope,
        PayLaterInfoBottomSheetFeature.Dependencies, PaymentMethodsTopUpFeature.Dependencies {

        abstract fun inject(deliveryScreen: DeliverToAddressCheckoutFragment)

        internal interface Factory {
            fun create(host: Host): DeliveryScreen
        }
    }

    interface Host : TierUi

    @Module
    class Providers {

        /**
         * This provider is unscoped, so Dagger builds a new CheckoutState on every injection
         * request.
         */
        @Provides
        internal fun createStore() = CheckoutState()

        @Provides
        internal fun createRouter() = ValueStream()
    }
}
