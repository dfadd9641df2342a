/*
 * Builds the delivery flow's fragment, defines the Dagger component that injects it, and lists the
 * actions the flow reports to its host. The component draws its bindings from the host's
 * Dependencies and implements the five nested features' Dependencies interfaces, so the component
 * object can itself be passed as their dependencies.
 */
package com.ixbevex.delivery

import androidx.fragment.app.Fragment

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.delivery.ui.DeliveryFlowFragment
import com.ixbevex.paymenttabby.TabbyFeature

object DeliveryFeature {

    fun createFragment(): Fragment {
        return DeliveryFlowFragment.create()
    }

    interface Dependencies : DeliveryFeatureDependencies

    /**
     * Dagger must serve every getter of the five nested Dependencies interfaces from this graph,
     * meaning from Dependencies or the coordinator module; a getter with no matching binding fails
     * compilation.
     */
    @FeatureRetainScope
    @dagger.Component(modules = [DeliveryFeatureCoordinatorModule::class], dependencies = [Dependencies::class])
    abstract class Component :
        HostComponent(),
        ShoppingCartFeature.Dependencies,
        DeliverToMeFeature.Dependencies,
        DeliverToFriendFeature.Dependencies,
        ChangeDeliveryLocationFeature.Dependencies,
        TabbyFeature.Dependencies {

        abstract fun inject(fragment: DeliveryFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Sealed, so a when over Action is exhaustive and breaks at compile time when a subclass is
     * added; no subclass is a data class, so two instances with equal fields are not equal.
     */
    sealed class Action : FeatureAction {

        class OpenLogin() : Action()

        class OpenMerchant(val merchant: Merchant) : Action()

        class OpenProduct(val productId: String, val options: Set<CartItemOptionValue>) : Action()

        class OpenOrderPaymentInProgress(val orderId: String) : Action()
        class OpenOrderPaymentFailed(val orderId: String) : Action()
        class Done(val order: Order) : Action()

        /**
         * trigger defaults to null, so OpenSupportConversation() is valid without one.
         */
        class OpenSupportConversation(val trigger: SupportConversationTrigger? = null) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()

        class OpenUrl(val url: String) : Action()
        class Exit() : Action()
    }
}
