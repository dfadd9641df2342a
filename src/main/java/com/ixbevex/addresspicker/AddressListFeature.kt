/*
 * AddressListFeature groups the address list screen's entry point, its Dagger graph and the
 * actions the screen sends out. A caller builds the fragment with createFragment, and a host
 * builds Component through its Factory from a Dependencies implementation. The component then
 * injects AddressListFragment and exposes AddressListPresenter. Navigation leaves the screen as
 * Action values sent to addressListCoordinator.
 */
package com.ixbevex.addresspicker

import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.presentation.addresslist.AddressListPresenter
import com.ixbevex.addresspicker.ui.addresslist.AddressListFragment
import app.route.AppScreen
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager

object AddressListFeature {

    /**
     * parentScreen defaults to null and is passed unchanged to AddressListFragment.create.
     */
    fun createFragment(parentScreen: AppScreen? = null): Fragment {
        return AddressListFragment.create(parentScreen)
    }

    interface Dependencies {
        val resourceManager: ResourceManager
        val errorHandler: ErrorHandler
        val notificationManager: NotificationManager
        val deliveryLocationsInteractor: DeliveryLocationsInteractor
        val welleLorInteractor: WelleLorInteractor


        /**
         * The host supplies this coordinator. It receives every Action the list emits.
         */
        val addressListCoordinator: FeatureCoordinator<Action>
    }

    /**
     * The component declares no modules, so each binding it needs must come from Dependencies or
     * be constructor-injectable.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: AddressListFragment)

        abstract val presenter: AddressListPresenter

    }

    /**
     * These are plain classes, not data classes, so two instances never compare equal. Only
     * OpenAddress carries data: a Defined location.
     */
    sealed class Action : FeatureAction {
        class OpenAddress(val deliveryAddress: DeliveryLocation.Defined) : Action()
        class AddNewAddress : Action()
        class Exit : Action()
    }

}
