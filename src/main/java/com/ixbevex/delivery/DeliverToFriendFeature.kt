/*
 * Entry point for the deliver-to-friend flow, which takes only a Merchant, adds an OpenLogin
 * outcome to its actions and builds its component from host Dependencies alone, with no bound
 * instances. Its component implements the Dependencies of the contact, friend-selection and
 * guest-mode features. It can therefore be handed to each of their factories as the dependencies
 * argument when those flows are opened from within this one.
 */
package com.ixbevex.delivery

import androidx.fragment.app.Fragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.delivery.ui.DeliverToFriendFlowFragment
import com.ixbevex.guestmode.GuestModeFeature

object DeliverToFriendFeature {

    fun createFragment(merchant: Merchant): Fragment =
        DeliverToFriendFlowFragment.create(merchant)

    sealed class Action : FeatureAction {
        class OpenLogin : Action()
        class OpenOrderPaymentInProgress(val orderId: String) : Action()
        class OpenOrderPaymentFailed(val orderId: String) : Action()
        class Done(val order: Order) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenTabbyScreen : Action()
        class Exit : Action()
    }

    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [ DeliverToFriendFeatureCoordinatorModule::class]
    )
    /**
     * Unlike the contact component, this one lists no module with scoped providers; its only
     * module supplies coordinators.
     */
    @FeatureRetainScope
    abstract class Component : HostComponent(), DeliverToContactFeature.Dependencies,
        SelectDeliveryFriendFlowFeature.Dependencies, GuestModeFeature.Dependencies {

        abstract fun inject(fragment: DeliverToFriendFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(
                dependencies: Dependencies
            ): Component
        }
    }

    interface Dependencies : DeliverToFriendFeatureDependencies
}
