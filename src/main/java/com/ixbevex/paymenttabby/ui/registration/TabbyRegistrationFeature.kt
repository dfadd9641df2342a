/*
 * Builds the registration screen, defines the actions the screen sends to its coordinator, and
 * declares the Dagger component that injects the fragment from a Dependencies object supplied by
 * the host.
 */
package com.ixbevex.paymenttabby.ui.registration

import androidx.fragment.app.Fragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationResult
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler

object TabbyRegistrationFeature {
    fun createFragment(registrationUrl: String): Fragment {
        return TabbyRegistrationFragment.create(registrationUrl)
    }

    sealed class Action : FeatureAction {
        class ShowRegistrationResult(
            val sessionId: String,
            val tabbyRegistrationResult: TabbyRegistrationResult,
        ) : Action()

        class Exit : Action()
    }

    interface Dependencies {
        val errorHandler: ErrorHandler

        val tabbyRegistrationCoordinator: FeatureCoordinator<Action>
    }

    /**
     * The factory takes the host's Dependencies, which supply the error handler and coordinator
     * that RegistrationWebViewClient is constructed with.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract fun inject(fragment: TabbyRegistrationFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
