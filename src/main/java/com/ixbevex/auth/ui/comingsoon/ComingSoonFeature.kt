/*
 * Entry point and dependency wiring for the coming-soon screen. createFragment builds the fragment
 * from the auth data, location and mode. The Dagger component is built through its factory with
 * the bound welleLorData and the external Dependencies, then supplies the presenter and injects
 * the fragment. Action lists the outcomes that the FeatureCoordinator<Action> taken from
 * Dependencies handles.
 */
package com.ixbevex.auth.ui.comingsoon

import androidx.fragment.app.Fragment

import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.presentation.comingsoon.ComingSoonPresenter
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.geo.LocationDetails
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator

import dagger.BindsInstance
import dagger.Component as DaggerComponent

object ComingSoonFeature {

    /**
     * Delegates straight to the fragment; no component is created here.
     */
    fun createFragment(welleLorData: WelleLorData, locationDetails: LocationDetails, authMode: AuthMode) : Fragment {
        return ComingSoonFragment.create(welleLorData, locationDetails, authMode)
    }

    /**
     * Supplied by the enclosing graph, so the component takes the coordinator and location helper
     * from it rather than building them.
     */
    interface Dependencies {
        val comingSoonCoordinator: FeatureCoordinator<Action>
        val locationAllowedHelper: LocationAllowedHelper
    }

    @FeatureRetainScope
    @DaggerComponent(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: ComingSoonPresenter

        abstract fun inject(fragment: ComingSoonFragment)

        @DaggerComponent.Factory
        interface Factory {
            // Only welleLorData is bound into the graph; locationDetails and authMode go to
            // the fragment and not to this component.
            fun create(@BindsInstance welleLorData: WelleLorData, dependencies: Dependencies) : Component
        }
    }

    /**
     * Sealed, so a when over actions must cover all three cases; the first two carry welleLorData
     * on to the next step, and Exit carries nothing.
     */
    sealed class Action : FeatureAction {
        class ContinueAuthorization(val welleLorData: WelleLorData) : Action()
        class ContinueAsGuest(val welleLorData: WelleLorData) : Action()
        class Exit : Action()
    }
}
