/*
 * Sets up a guest-choice screen. createFragment builds it, and Action lists its three outcomes.
 * The Component is built from the host's Dependencies alone and only injects the fragment.
 */
package com.ixbevex.auth.ui.guest

import androidx.fragment.app.Fragment

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator

object GuestFeature {

    fun createFragment(): Fragment = GuestFragment.create()

    sealed class Action : FeatureAction {
        class OpenAuth : Action()
        class OpenAsGuest : Action()
        class Exit : Action()
    }

    interface Dependencies {
        val uiLocalizator: UiLocalizator
        val guestCoordinator: FeatureCoordinator<Action>
    }

    /**
     * The Component binds no instances and exposes no presenter. The fragment's injected fields
     * can therefore come only from the two Dependencies properties or from classes Dagger can
     * construct itself.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {
        abstract fun inject(fragment: GuestFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
