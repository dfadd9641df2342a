/*
 * Handles the step that decides how a delivery address is chosen. createFragment builds the
 * fragment, and Action reports exit, an automatic resolution with a concrete location, or a switch
 * to manual entry. Component lists no modules, so its bindings come from the two Dependencies
 * members and from injectable constructors. It exposes the presenter directly and injects the
 * fragment.
 */
package com.ixbevex.delivery

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.delivery.presentation.deliveryaddressresolver.DeliveryAddressResolverPresenter
import com.ixbevex.delivery.ui.deliveryaddressresolver.DeliveryAddressResolverFragment

object DeliveryAddressResolverFeature {

    fun createFragment(): Fragment {
        return DeliveryAddressResolverFragment.create()
    }

    sealed class Action : FeatureAction {
        class Exit : Action()
        /**
         * Accepts only the Defined subtype, so an automatic result always carries a concrete
         * location.
         */
        class ResolveAutomatically(val deliveryLocation: DeliveryLocation.Defined) : Action()
        class ResolveManually : Action()
    }

    interface Dependencies {
        /**
         * Inside the deliver-to-me flow, this coordinator is provided by
         * DeliverToMeFeatureCoordinatorModule.
         */
        val deliveryAddressResolverCoordinator: FeatureCoordinator<Action>
        val deliveryLocationsInteractor: DeliveryLocationsInteractor
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
    )
    abstract class Component : ScopedComponent() {
        /**
         * Exposed as a provision member, so callers can fetch the presenter from the component
         * without going through inject.
         */
        abstract val presenter: DeliveryAddressResolverPresenter

        abstract fun inject(fragment: DeliveryAddressResolverFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
