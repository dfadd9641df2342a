/*
 * Sets up a screen that detects the user's location: createFragment builds its fragment for an
 * AuthMode, the sealed Action set lists the outcomes it can report, and Dependencies lists what
 * the host must supply. The Dagger Component joins those dependencies with the AuthMode bound at
 * creation, exposes the presenter and injects the fragment. Outcomes leave through the
 * FeatureCoordinator<Action> in Dependencies, so the host decides where each Action leads.
 */
package com.ixbevex.auth.ui.detectlocation

import androidx.fragment.app.Fragment

import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.presentation.detectlocation.DetectLocationPresenter
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.geo.LocationDetails
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler

import dagger.BindsInstance

object DetectLocationFeature {

    fun createFragment(authMode: AuthMode): Fragment = DetectLocationFragment.create(authMode)

    /**
     * Outcomes are plain classes, not objects or data classes, so two instances never compare
     * equal, even ones with the same fields.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()

        class ContinueRegistration(
            val userLocation: Location,
            val welleLorData: WelleLorData
        ) : Action()

        // Unlike ContinueRegistration, this carries the AuthMode and the resolved LocationDetails,
        // so whoever receives it does not need another source for them.
        class ContinueComingSoon(
            val welleLorData: WelleLorData,
            val locationDetails: LocationDetails,
            val authMode: AuthMode,
        ) : Action()

        class ContinueAuthorization(val welleLorData: WelleLorData) : Action()

        class ContinueAsGuest(val welleLorData: WelleLorData) : Action()

        class OpenSettings : Action()
    }

    /**
     * The host supplies this as a Dagger component dependency, and each property becomes a binding
     * the Component can inject.
     */
    interface Dependencies {
        val locationInteractor: LocationInteractor
        val geoInteractor: GeoInteractor
        val welleLorInteractor: WelleLorInteractor
        val errorHandler: ErrorHandler
        /**
         * Typed to this feature's Action, so only the outcomes above can be sent through it.
         */
        val detectLocationCoordinator: FeatureCoordinator<Action>
        val locationAllowedHelper: LocationAllowedHelper
    }

    /**
     * Scoped bindings are held for as long as this Component instance lives.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {
        abstract val presenter: DetectLocationPresenter

        abstract fun inject(fragment: DetectLocationFragment)

        @dagger.Component.Factory
        interface Factory {
            // @BindsInstance makes authMode injectable into any class this Component builds,
            // without a module.
            fun create(
                @BindsInstance authMode: AuthMode,
                dependencies: Dependencies,
            ): Component
        }
    }
}
