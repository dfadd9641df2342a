/*
 * Builds the order-details screen: createFragment hands an Order to OrderDetailsFragment, and the
 * Dagger Component, built through its Factory from that Order plus the host's Dependencies,
 * exposes the presenter and injects the fragment. Action lists the navigation events the feature
 * can emit. The same graph also carries the pay-now wiring, through PayNowModule and by
 * implementing PayNowFeature.Dependencies.
 */
package com.ixbevex.orders.ui.details

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.orders.presentation.details.OrderDetailsPresenter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule

import dagger.BindsInstance
import dagger.Provides

object OrderDetailsFeature {

    fun createFragment(order: Order): Fragment = OrderDetailsFragment.create(order)

    /**
     * Sealed, so a when over Action can cover all six cases without an else branch.
     */
    sealed class Action : FeatureAction {

        class Exit : Action()

        class OpenMap(
            val order: Order
        ) : Action()

        class OpenDelivery : Action()

        class OpenProduct(
            val product: Product
        ) : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()

        // The trigger may be null, so anything handling this action must also work without one.
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            Module::class,
            PayNowModule::class,
            OrderDetailsFeatureCoordinatorModule::class
        ],
        dependencies = [
            Dependencies::class
        ]
    )
    /**
     * Because the component implements PayNowFeature.Dependencies, the graph's bindings must also
     * satisfy everything that interface declares.
     */
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        abstract val presenter: OrderDetailsPresenter

        abstract fun inject(fragment: OrderDetailsFragment)

        @dagger.Component.Factory
        interface Factory {

            // The Order is bound as an instance, so any binding in this graph can inject the order
            // the screen was opened for.
            fun create(
                @BindsInstance order: Order,
                dependencies: Dependencies
            ): Component
        }
    }

    @dagger.Module
    class Module {

        @Provides
        @FeatureRetainScope
        fun providePayNowScreen(): AppScreen = AppScreen.REGULAR_HISTORY_ORDERS_DETAILS
    }


    /**
     * Adds contactInteractor on top of the shared set, so the host must supply both.
     */
    interface Dependencies : OrderDetailsFeatureDependencies {
        val contactInteractor: ContactInteractor
    }
}
