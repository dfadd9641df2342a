/*
 * Describes the checkout screen inside the accept-order flow: its Dagger graph, how its fragment
 * is built and the actions it sends out. The parent supplies Dependencies.
 * Component.Factory.create adds the order id, the pick-up flag and the starting delivery location
 * as bound instances. The component then injects AcceptOrderCheckoutFragment and exposes
 * AcceptOrderCheckoutPresenter, and outgoing Action values go through
 * acceptDeliveryOrderCoordinator.
 */
package com.ixbevex.acceptorder.ui.acceptdeliveryorder

import androidx.fragment.app.Fragment

import com.ixbevex.acceptorder.presentation.acceptordercheckout.AcceptOrderCheckoutPresenter
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.mediaviewer.entity.Media

import dagger.BindsInstance

import io.reactivex.Observable

object AcceptOrderCheckoutFeature {
    interface Dependencies {
        val mobileSettingsInteractor: MobileSettingsInteractor
        val orderInteractor: OrderInteractor
        val contactInteractor: ContactInteractor
        /**
         * In the flow graph this resolves to the cast Cicerone router from
         * AcceptOrderCheckoutFlowFeatureCoordinatorModule.
         */
        val acceptDeliveryOrderCoordinator: FeatureCoordinator<Action>
        /**
         * This is separate from the fixed deliveryLocation bound in the factory; in the flow graph
         * it is the scoped Observable taken from the shared ObservableValue.
         */
        val deliveryLocationObservable: Observable<DeliveryLocation.Defined>
        val sessionInteractor: SessionInteractor
        val notificationManager: NotificationManager
        val errorHandler: ErrorHandler
        val uiLocalizator: UiLocalizator
        val keyboardStatusRelay: KeyboardStatusRelay
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract fun inject(fragment: AcceptOrderCheckoutFragment)

        /**
         * Declared as a provision so the presenter can be taken from the component directly, not
         * only through field injection into the fragment.
         */
        abstract val presenter: AcceptOrderCheckoutPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * The String and Boolean instances are bound without qualifiers, so any String or
             * Boolean injected in this graph is the order id or the pick-up flag, and binding a
             * second one of either type would clash.
             */
            fun create(
                @BindsInstance orderId: String,
                @BindsInstance isPickUpUser: Boolean,
                @BindsInstance deliveryLocation: DeliveryLocation.Defined,
                dependencies: Dependencies
            ): Component
        }
    }

    fun createFragment(
        orderId: String,
        isPickUpUser: Boolean,
        deliveryLocation: DeliveryLocation.Defined
    ): Fragment {
        return AcceptOrderCheckoutFragment.create(orderId, isPickUpUser, deliveryLocation)
    }

    /**
     * Please, name EVERY Action object in each feature; type of EVERY action should be specified;
     * DO NOT use any package except [FeatureAction] in this class.  Action is a class that parent feature can use
     * to communicate with you.
     */
    sealed class Action: FeatureAction {
        class Exit : Action()
        class OpenMedia(
            val media: List<Media>,
            val canSaveImage: Boolean
        ) : Action()

        class ChangePickUpAddress(val oldDeliveryLocation: DeliveryLocation.Defined) : Action()
        class ChangeDropOffAddress(val oldDeliveryLocation: DeliveryLocation.Defined) : Action()
    }
}
