/*
 * Wires the order-history feature with Dagger. A retained-scope component is built from
 * Dependencies plus its own, pay-now and coordinator modules, and it yields the presenter and
 * injects the fragment. The same component also serves as the pay-now feature's dependencies, and
 * Action lists the navigation requests this feature sends out.
 */
package com.ixbevex.orders.ui.history

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.orders.presentation.history.HistoryOrderListPresenter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import dagger.Provides

object HistoryOrderListFeature {

    /**
     * Adds contactInteractor to the shared dependency set; the factory takes this type, so the
     * host has to supply it.
     */
    interface Dependencies : HistoryOrderListFeatureDependencies {
        val contactInteractor: ContactInteractor
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            Module::class,
            PayNowModule::class,
            HistoryOrderListFeatureCoordinatorModule::class]
    )
    /**
     * Implementing PayNowFeature.Dependencies lets this same graph be passed as the pay-now
     * feature's dependencies.
     */
    internal abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        abstract val presenter: HistoryOrderListPresenter

        abstract fun inject(fragment: HistoryOrderListFragment)

        @dagger.Component.Factory
        interface Factory {

            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    internal class Module {

        @FeatureRetainScope
        @Provides
        fun providePayNowScreen(): AppScreen = AppScreen.REGULAR_HISTORY_ORDERS_LIST
    }

    /**
     * These are plain classes, not data classes, so two actions with the same values are not
     * equal.
     */
    sealed class Action : FeatureAction {
        class OpenOrderDetails(
            val order: Order
        ) : Action()

        class OpenDelivery : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(
            val trigger: SupportConversationTrigger?,
        ) : Action()

        class Exit : Action()
    }

    fun createFragment(): Fragment {
        return HistoryOrderListFragment.create()
    }
}
