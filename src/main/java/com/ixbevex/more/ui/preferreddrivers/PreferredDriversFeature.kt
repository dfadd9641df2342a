/*
 * Wires the preferred drivers screen the same way as other features: the host implements
 * Dependencies, Component.Factory.create builds a component that exposes PreferredDriversPresenter
 * and injects PreferredDriversFragment, and the screen reports back only through a coordinator
 * typed on Action.
 */
package com.ixbevex.more.ui.preferreddrivers

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.more.presentation.preferreddrivers.PreferredDriversPresenter

object PreferredDriversFeature {

    /**
     * parentScreen is optional and passed straight through to the fragment, so callers without a
     * parent screen can omit it.
     */
    fun createFragment(parentScreen: AppScreen? = null): Fragment = PreferredDriversFragment.create(parentScreen)

    interface Dependencies {
        val preferredDriversCoordinator: FeatureCoordinator<Action>
        val preferredDriversInteractor: PreferredDriversInteractor
        val uiLocalizator: UiLocalizator
        val errorHandler: ErrorHandler
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract val presenter: PreferredDriversPresenter

        abstract fun inject(view: PreferredDriversFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Exit is the only outward action, so leaving the screen is the single navigation this feature
     * asks its coordinator for.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
    }
}
