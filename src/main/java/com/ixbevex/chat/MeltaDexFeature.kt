/*
 * Builds the map-location fragment from chat location content and declares its dependency graph.
 * createFragment copies the coordinates, zoom and hybrid-map flag into a Serializable Args for the
 * fragment. The component factory takes those Args together with the host Dependencies, then the
 * component injects the fragment and exposes its presenter. Results leave the feature as Action
 * values through the injected coordinator.
 */
package com.ixbevex.chat

import androidx.fragment.app.Fragment
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.presentation.meltadex.MeltaDexPresenter
import com.ixbevex.chat.ui.meltadex.MeltaDexFragment
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.universalmap.entity.LatLng
import dagger.BindsInstance
import java.io.Serializable

object MeltaDexFeature {
    /**
     * Creates MeltaDexFeature fragment
     */
    fun createFragment(
        locationContent: LocationContent,
        isHybridMapTypeAvailable: Boolean
    ): Fragment = MeltaDexFragment.create(locationContent.run {
        // The hybrid flag is the fourth argument and is passed by position after three named ones.
        // Kotlin accepts this because each argument is still in its declared position.
        Args(
            latitude = latitude,
            longitude = longitude,
            zoomLevel = zoom,
            isHybridMapTypeAvailable
        )
    })

    /**
     * Interface for external dependencies required for feature
     */
    interface Dependencies {
        val errorHandler: ErrorHandler
        val locationInteractor: LocationInteractor
        val locationAllowedHelper: LocationAllowedHelper
        // This coordinator is typed to this object's Action, so only OpenMap or Exit can be sent
        // through it.
        val meltaDexCoordinator: FeatureCoordinator<Action>
        val schedulerProvider: SchedulerProvider
    }

    /**
     * Dagger component for feature. Provides [MeltaDexFragment] to consumers and "injects"
     * dependencies
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    internal abstract class Component : ScopedComponent() {
        abstract fun inject(fragment: MeltaDexFragment)
        abstract val presenter: MeltaDexPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance args: Args,
                dependencies: Dependencies
            ): Component
        }
    }

    /**
     * Input args for feature dependencies
     */
    data class Args(
        val latitude: Double,
        val longitude: Double,
        val zoomLevel: Float,
        val isHybridMapTypeAvailable: Boolean
    ) : Serializable

    /**
     * Available navigation actions for feature results
     */
    sealed class Action : FeatureAction {
        /**
         * Carries the LatLng point that the map should open.
         */
        class OpenMap(val point: LatLng) : Action()

        /**
         * Exit is a class, not an object, so each instance is new and equality is by identity.
         */
        class Exit : Action()
    }
}
