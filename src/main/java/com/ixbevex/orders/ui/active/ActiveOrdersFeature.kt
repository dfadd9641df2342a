/*
 * Sets up the active-orders feature: a fragment entry point, a Dagger component in
 * FeatureRetainScope, and the actions the feature reports outward. The host supplies Dependencies
 * through the component factory. The component also includes the pay-now module and implements
 * that feature's Dependencies, so it can act as the pay-now dependency provider.
 */
package com.ixbevex.orders.ui.active

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.orders.presentation.active.ActiveOrdersPresenter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import dagger.Provides

object ActiveOrdersFeature {

    fun createFragment(): Fragment {
        return ActiveOrdersFragment.create()
    }

    /**
     * Adds the contact and time-correction interactors to what ActiveOrdersFeatureDependencies
     * already requires, so the host must expose both.
     */
    interface Dependencies:
        ActiveOrdersFeatureDependencies {

        val contactInteractor: ContactInteractor
        val timeCorrectionInteractor: TimeCorrectionInteractor
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [
            Dependencies::class
        ],
        modules = [
            Module::class,
            PayNowModule::class,
            ActiveOrdersFeatureCoordinatorModule::class
        ]
    )
    internal abstract class Component: HostComponent(), PayNowFeature.Dependencies {

        abstract fun inject(fragment: ActiveOrdersFragment)
        abstract val presenter: ActiveOrdersPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {

        /**
         * The component's single AppScreen binding, fixed to the current-orders list and created
         * once per component scope.
         */
        @Provides
        @FeatureRetainScope
        fun providePayNowScreen(): AppScreen = AppScreen.REGULAR_CURRENT_ORDERS_LIST
    }

    /**
     * Because the class is sealed, a when expression over these actions can cover all seven cases
     * without an else branch.
     */
    sealed class Action: FeatureAction {

        class OpenHistoryOrders: Action()

        class OpenOrderProgress(val orderId: String): Action()

        class OpenPaymentFailed(val orderId: String): Action()

        class OpenSupportConversation(val trigger: SupportConversationTrigger?): Action()

        class OpenCallSupport(val phoneNumber: String): Action()

        class OpenTaxiOrder(val order: Order): Action()

        class Exit: Action()
    }
}
