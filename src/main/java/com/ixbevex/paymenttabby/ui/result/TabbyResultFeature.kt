/*
 * Builds the Dagger graph for a screen that shows the outcome of a Tabby registration. The factory
 * takes the screen's Args as a bound instance and a Dependencies object that supplies the
 * interactor, error handler and typed coordinator. From these the component provides the presenter
 * and injects the fragment.
 */
package com.ixbevex.paymenttabby.ui.result

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationResult
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.paymenttabby.presentation.result.TabbyResultPresenter
import dagger.BindsInstance
import java.io.Serializable

object TabbyResultFeature {

    @FeatureRetainScope
    @dagger.Component(
            dependencies = [Dependencies::class]
    )
    abstract class Component : ScopedComponent() {

        abstract val presenter: TabbyResultPresenter

        abstract fun inject(fragment: TabbyResultFragment)

        @dagger.Component.Factory
        interface Factory {
            // BindsInstance puts the Args passed here into the graph, so any class in it can
            // inject Args directly.
            fun create(
                    @BindsInstance args: Args,
                    dependencies: Dependencies
            ): Component
        }
    }

    interface Dependencies {

        val tabbyInteractor: TabbyInteractor

        val errorHandler: ErrorHandler

        val tabbyResultCoordinator: FeatureCoordinator<Action>
    }

    fun createFragment(args: Args): Fragment {
        return TabbyResultFragment.create(args)
    }

    /**
     * Args is Serializable, so every field of its subclasses must be too; RegistrationResult works
     * only if TabbyRegistrationResult is also Serializable.
     */
    sealed class Args: Serializable {
        class AlreadyRegistered : Args()
        class RegistrationResult(val sessionId: String, val result: TabbyRegistrationResult): Args()
    }

    /**
     * Each Action is passed to the FeatureCoordinator<Action> that Dependencies supplies.
     */
    sealed class Action : FeatureAction {
        class ContactTabby(val url: String) : Action()
        class Exit : Action()
    }
}
