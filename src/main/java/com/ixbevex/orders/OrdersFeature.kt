/*
 * Entry point of the orders feature. The factory functions each build an OrdersFlowFragment opened
 * on a chosen start screen. The Dagger component wires that fragment and the sub-features it
 * hosts, and Action lists the navigation requests the feature hands to its host through the
 * ordersFeatureCoordinator dependency. A host first builds the component through Factory with a
 * Dependencies implementation, then calls inject on the flow fragment before the fragment uses its
 * injected members.
 */
package com.ixbevex.orders

import androidx.fragment.app.Fragment

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.orders.ui.OrdersFlowFragment
import com.ixbevex.orders.ui.OrdersFlowFragment.OrdersStartScreen
import com.ixbevex.orders.ui.active.ActiveOrdersFeature
import com.ixbevex.orders.ui.details.OrderDetailsFeature
import com.ixbevex.orders.ui.driver.DriverDetailsFeature
import com.ixbevex.orders.ui.history.HistoryOrderListFeature
import com.ixbevex.orders.ui.map.OrderMapFeature
import com.ixbevex.orders.ui.progress.OrderProgressFeature

object OrdersFeature {

    /**
     * withRedirectToHistory defaults to false and is passed to the flow fragment unchanged.
     */
    fun createActiveOrdersFragment(withRedirectToHistory: Boolean = false): Fragment =
        OrdersFlowFragment.create(OrdersStartScreen.ACTIVE_ORDERS, withRedirectToHistory = withRedirectToHistory)

    /**
     * The details and map screens take the whole Order, while the progress screen takes only the
     * order id.
     */
    fun createDetailsFragment(order: Order): Fragment =
        OrdersFlowFragment.create(OrdersStartScreen.DETAILS, order)

    fun createProgressFragment(orderId: String): Fragment =
        OrdersFlowFragment.create(OrdersStartScreen.PROGRESS, orderId = orderId)

    fun createMapFragment(order: Order): Fragment =
        OrdersFlowFragment.create(OrdersStartScreen.MAP, order)

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [OrdersFeatureCoordinatorModule::class]
    )
    /**
     * Extending each sub-feature's Dependencies lets this one component act as the dependency
     * source for all seven screens hosted in the flow. Its provisions come from Dependencies and
     * from OrdersFeatureCoordinatorModule.
     */
    abstract class Component : HostComponent(),
        ActiveOrdersFeature.Dependencies,
        GuestModeFeature.Dependencies,
        HistoryOrderListFeature.Dependencies,
        OrderDetailsFeature.Dependencies,
        OrderMapFeature.Dependencies,
        OrderProgressFeature.Dependencies,
        DriverDetailsFeature.Dependencies {

        /*
         * Inject dependencies to fragments of the feature.
         */
        abstract fun inject(fragment: OrdersFlowFragment)

        @dagger.Component.Factory
        interface Factory {

            // Dagger generates the implementation, and the Dependencies instance passed here
            // becomes the upstream source of the component's provisions.
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * An empty extension of OrdersFeatureDependencies, so the component is declared against a type
     * owned by OrdersFeature.
     */
    interface Dependencies : OrdersFeatureDependencies

    /**
     * Each action carries only the data its receiver needs. They are plain classes, not objects or
     * data classes, so two instances are never equal, and OpenSupportConversation accepts a null
     * trigger.
     */
    sealed class Action : FeatureAction {

        class OpenLogin : Action()

        class OpenTaxiOrder(
            val order: Order
        ) : Action()

        class OpenDelivery : Action()

        class OpenProduct(
            val product: Product
        ) : Action()
        class OpenPaymentFailed(
            val orderId: String
        ) : Action()

        class OpenAppUpdate(val url: String) : Action()

        class MakeCall(val phoneNumber: String) : Action()

        class OpenConversation(val conversationId: String) : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()

        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()

        class Exit : Action()
    }
}
