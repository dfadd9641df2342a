/*
 * Defines the chat video auto-save settings screen as a feature. A Dagger component is built from
 * Dependencies supplied by a host, exposes the presenter and injects the fragment. The Action
 * types are the events sent through the FeatureCoordinator<Action> that Dependencies provides.
 */
package com.ixbevex.more.ui.chatsettings.videos

import androidx.fragment.app.Fragment

import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.more.presentation.chatsettings.videos.JalsaRenPresenter

object JalsaRenFeature {

    fun createFragment(): Fragment {
        return JalsaRenFragment.create()
    }

    interface Dependencies {

        val errorHandler: ErrorHandler
        val mediaAutoSaveInteractor: MediaAutoSaveInteractor
        val jalsaRenCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: JalsaRenPresenter

        abstract fun inject(fragment: JalsaRenFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Neither action carries data: OpenSystemPreferences asks for the system settings screen to be
     * opened, and Exit asks to leave this screen.
     */
    sealed class Action : FeatureAction {

        class OpenSystemPreferences : Action()
        class Exit : Action()
    }
}
