/*
 * ChangeDeliveryLocationFeature defines the flow for changing a delivery location, either the
 * selected one or the one used at checkout. The caller picks a Mode. The Mode goes to
 * createFragment and, through @BindsInstance, into Component together with Dependencies, so
 * anything in the graph can inject it. Like the map picker, the component implements the nested
 * features' Dependencies and adds the coordinator, tracker and viewed-address modules.
 */
package com.ixbevex.addresspicker

import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.di.SelectLocationTrackerModule
import com.ixbevex.addresspicker.di.ViewedAddressSelectionModule
import com.ixbevex.addresspicker.presentation.deliveryaddress.ChangeDeliveryLocationFlowPresenter
import com.ixbevex.addresspicker.ui.ChangeDeliveryLocationFlowFragment
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import dagger.BindsInstance
import java.io.Serializable

object ChangeDeliveryLocationFeature {

    fun createFragment(mode: Mode): Fragment {
        return ChangeDeliveryLocationFlowFragment.create(mode)
    }

    /**
     * This extends the shared dependency contract with a SessionInteractor.
     */
    interface Dependencies : ChangeDeliveryLocationFeatureDependencies {
        val sessionInteractor: SessionInteractor
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            ChangeDeliveryLocationFeatureCoordinatorModule::class,
            SelectLocationTrackerModule::class,
            ViewedAddressSelectionModule::class
        ]
    )
    abstract class Component : HostComponent(), MapPickerFeature.Dependencies, EditAddressInfoFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {
            /**
             * Mode comes first and is bound as an instance. Each component therefore serves
             * exactly one flow variant.
             */
            fun create(@BindsInstance mode: Mode, dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: ChangeDeliveryLocationFlowFragment)

        abstract val presenter: ChangeDeliveryLocationFlowPresenter

    }

    sealed class Action : FeatureAction {
        /**
         * Exit carries any DeliveryLocation, which may be undefined. DeliveryLocationChanged
         * always carries a Defined one. Both echo the mode's requestCode so the caller can match
         * the answer to its request.
         */
        class Exit(val requestCode: String?, val deliveryLocation: DeliveryLocation) : Action()
        class DeliveryLocationChanged(val requestCode: String?, val deliveryLocation: DeliveryLocation.Defined) : Action()
    }

    /**
     * These results carry the same locations as the actions but leave out the requestCode.
     */
    sealed class Result {
        data class Exit(val deliveryLocation: DeliveryLocation) : Result()
        data class DeliveryLocationChange(val deliveryAddress: DeliveryLocation.Defined) : Result()
    }

    /**
     * Mode is Serializable so it can be stored with the fragment. requestCode defaults to null.
     * initDeliveryLocation has no default and must be passed, even as null.
     */
    sealed class Mode : Serializable {
        abstract val requestCode: String?
        abstract val initDeliveryLocation: DeliveryLocation.Defined?

        class ChangeSelectedDeliveryLocation(
            override val requestCode: String? = null,
            override val initDeliveryLocation: DeliveryLocation.Defined?
        ) : Mode()

        class ChangeCheckoutDeliveryLocation(
            override val requestCode: String? = null,
            override val initDeliveryLocation: DeliveryLocation.Defined?
        ) : Mode()
    }

}
