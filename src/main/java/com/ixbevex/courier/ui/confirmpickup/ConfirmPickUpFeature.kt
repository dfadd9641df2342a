/*
 * Declares the Dagger wiring and entry point for the pick-up confirmation screen. A component is
 * built from a merchant name plus an externally supplied Dependencies object, and it exposes the
 * presenter and injects the fragment. Callers obtain the fragment through createFragment. The
 * screen's outcomes are the Action values, which match the type of the FeatureCoordinator in
 * Dependencies.
 */
package com.ixbevex.courier.ui.confirmpickup

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpPresenter

import dagger.BindsInstance

object ConfirmPickUpFeature {

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [ConfirmPickUpFeature.Dependencies::class]
    )
    abstract class Component : ScopedComponent() {

        abstract val presenter: ConfirmPickUpPresenter

        abstract fun inject(fragment: ConfirmPickUpFragment)

        @dagger.Component.Factory
        interface Factory {
            // merchantName is bound as an instance, so any class in this graph can inject a plain
            // unqualified String and receive it; a second unqualified String binding would be a
            // duplicate-binding error.
            fun create(
                @BindsInstance merchantName: String,
                dependencies: Dependencies
            ): Component
        }
    }

    /**
     * Dagger reads each of these five properties as a provision method of the component
     * dependency, so they are the only outside objects the graph can draw on.
     */
    interface Dependencies {
        val schedulerProvider: SchedulerProvider
        val errorHandler: ErrorHandler
        val locationAllowedHelper: LocationAllowedHelper
        val locationInteractor: LocationInteractor
        val confirmPickUpCoordinator: FeatureCoordinator<Action>
    }

    /**
     * dropOffPlace may be null and is passed unchanged to the fragment factory together with the
     * other two arguments.
     */
    fun createFragment(
        merchantName: String,
        addressPlace: AddressPlace,
        dropOffPlace: DropOffPlace?
    ): Fragment = ConfirmPickUpFragment.create(
        merchantName,
        addressPlace,
        dropOffPlace
    )

    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenSettings : Action()
        // Unlike Exit and OpenSettings, which are plain classes and so never compare equal to
        // another instance, this carries the chosen address and compares by it.
        data class ConfirmAddress(val addressPlace: AddressPlace) : Action()
    }
}
