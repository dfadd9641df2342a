/*
 * Declares the order widget's navigation actions and its Dagger component. OpenOrder carries an
 * order to open, and OpenAcceptOrder also carries the current user's id and a location that may be
 * absent. The orderWidgetCoordinator dependency is typed to these actions. The component gets
 * every outside binding from Dependencies through its Factory, exposes the OrderPresenter and
 * injects OrderWidget.
 */
package com.ixbevex.chat.ui.order

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.presentation.order.OrderPresenter
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator

object OrderWidgetFeature {
    sealed class Action : FeatureAction {
        class OpenOrder(val order: Order) : Action()

        class OpenAcceptOrder(
            val order: Order,
            val currentUserId: String,
            val deliveryLocation: DeliveryLocation.Defined?,
        ) : Action()
    }

    /**
     * The component declares no modules, so OrderPresenter and OrderWidget can draw on these
     * properties as well as constructor-injected types.
     */
    interface Dependencies {
        val orderInteractor: OrderInteractor

        val deliveryLocationsInteractor: DeliveryLocationsInteractor

        val notificationManager: NotificationManager

        val uiLocalizator: UiLocalizator

        val orderWidgetCoordinator: FeatureCoordinator<Action>

        val chatErrorHandler: ChatErrorHandler

        val sessionInteractor: SessionInteractor
    }

    /**
     * Bindings marked with this scope live exactly as long as the component instance created by
     * the factory.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract val presenter: OrderPresenter

        /**
         * Fills the widget's injected members from this component's graph.
         */
        abstract fun inject(widget: OrderWidget)

        @dagger.Component.Factory
        interface Factory {
            // The only way to build the component; the caller must supply a Dependencies
            // implementation.
            fun create(dependencies: Dependencies): Component
        }
    }
}
