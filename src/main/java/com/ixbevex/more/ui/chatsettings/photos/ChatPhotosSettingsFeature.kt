/*
 * Declares the dependency contract, Dagger component and outgoing actions for a screen that
 * chooses when chat media is auto-saved. A host supplies Dependencies, the Factory turns them into
 * a Component, and the component injects the fragment and exposes its presenter. The screen leaves
 * only through Action values sent to the supplied coordinator.
 */
package com.ixbevex.more.ui.chatsettings.photos

import androidx.fragment.app.Fragment
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.more.presentation.chatsettings.photos.ChatPhotosSettingsPresenter

object ChatPhotosSettingsFeature {

    interface Dependencies {
        val chatPhotosSettingsCoordinator: FeatureCoordinator<Action>
        val mediaAutoSaveInteractor: MediaAutoSaveInteractor
        val errorHandler: ErrorHandler
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract fun inject(fragment: ChatPhotosSettingsFragment)
        abstract val presenter: ChatPhotosSettingsPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Exit and OpenSystemPreferences are plain classes rather than objects, so each instance is
     * distinct and equality is by identity.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenSystemPreferences : Action()
    }

    fun createFragment(): Fragment = ChatPhotosSettingsFragment.create()
}
