/*
 * Builds the entry point, exit action and Dagger wiring for a help screen showing a web page.
 * Callers get the fragment from createFragment, and a host supplies a coordinator through
 * Dependencies. The Component built from those dependencies injects that coordinator into the
 * fragment.
 */
package com.ixbevex.paymenttabby.ui.help

import androidx.fragment.app.Fragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator

object TabbyHelpFeature {

    fun createFragment(url: String): Fragment {
        return TabbyHelpFragment.create(url)
    }

    sealed class Action: FeatureAction {
        /**
         * Exit carries no data, and the fragment sends a fresh instance each time it goes back.
         */
        class Exit: Action()
    }

    interface Dependencies {
        val tabbyHelpCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [
            Dependencies::class
        ]
    )
    abstract class Component: ScopedComponent() {

        abstract fun inject(tabbyHelpFragment: TabbyHelpFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

}
