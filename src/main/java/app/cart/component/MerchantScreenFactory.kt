/*
 * Gathers what the contact-delivery checkout screen needs: a fragment factory keyed by merchant
 * and user ids, the actions the feature emits, an abstract component that binds the fragment view,
 * and a module providing a router. Unlike the delivery screen, this module provides no checkout
 * state, and a CheckoutState is instead handed to Factory.create together with the host.
 */
package app.cart.component

import androidx.fragment.app.Fragment
import app.address.SelectedAddress
import app.authorization.DeliverToContactCheckoutFragment
import com.ixbevex.wallet.presentation.subscriptions.checkout.CheckoutState
import app.contact.ContactFeatureModule
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.order5.OrderKind3
import app.chat.state.ValueStream
import app.presenter2.PayLaterInfoBottomSheetFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import dagger.Module
import dagger.Provides
import app.di15.FragmentLauncher

internal object MerchantScreenFactory {
    /**
     * Both ids go to the fragment factory unchanged and in the same order.
     */
    fun createMerchantScreen(merchantId: String, ixbevexUserId: String): Fragment = DeliverToContactCheckoutFragment
            .createFragment(merchantId, ixbevexUserId)

    /**
     * These actions are plain classes without data-class equality, and this set has no
     * MerchantSelected case, unlike the delivery feature.
     */
    sealed class FeatureAction : ProductListView {
        class Dismiss : FeatureAction()
        class Reload : FeatureAction()

        class PhoneNumberChanged(val phoneNumber: String) : FeatureAction()
        class OrderOpened(val orderId: String) : FeatureAction()
        class OrderRated(val orderId: String) : FeatureAction()
        class OrderProgress(val orderProgressInfo: OrderKind3) : FeatureAction()
        class AddressSelected(val address: SelectedAddress? = null) : FeatureAction()
    }

    internal abstract class MerchantScreen : BaseComponentActivity(),
        ContactFeatureModule.ContactCheckoutDependencies,
        PayLaterInfoBottomSheetFeature.Dependencies, PaymentMethodsTopUpFeature.Dependencies,
        FragmentLauncher.FragmentRoute {

        abstract fun bindView(view: DeliverToContactCheckoutFragment)

        internal interface Factory {
            fun create(checkoutState: CheckoutState, host: Host): MerchantScreen
        }
    }

    interface Host : ContactCheckoutParent

    @Module
    class Providers {

        @Provides
        internal fun createRouter() = ValueStream()
    }
}
