/*
 * Declares what the chat media auto-save settings screen needs from its host, the navigation
 * actions it sends to its coordinator, and a Dagger component retained per feature that builds the
 * presenter and injects the fragment.
 */
package com.ixbevex.more.ui.chatsettings.allmedia

import androidx.fragment.app.Fragment
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.more.presentation.chatsettings.allmedia.ChatMediaSettingsPresenter

object ChatMediaSettingsFeature {

    /**
     * A host component must implement this, and the fragment looks for it on its parent fragment
     * or activity.
     */
    interface Dependencies {
        val chatMediaSettingsCoordinator: FeatureCoordinator<Action>
        val mediaAutoSaveInteractor: MediaAutoSaveInteractor
        val errorHandler: ErrorHandler
    }

    /**
     * Each action is a plain class, not an object, so two instances never compare equal.
     */
    sealed class Action : FeatureAction {
        class OpenSystemPreferences : Action()

        class OpenChatPhotosSettings : Action()
        class OpenJalsaRen : Action()

        class Exit : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class]
    )
    /**
     * Extends ScopedComponent so the fragment can keep it in a ViewModel store.
     */
    abstract class Component : ScopedComponent() {

        abstract fun getPresenter(): ChatMediaSettingsPresenter

        abstract fun inject(fragment: ChatMediaSettingsFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    fun createFragment(): Fragment {
        return ChatMediaSettingsFragment.create()
    }
}
