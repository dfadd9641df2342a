/*
 * Declares the about screen's contract: an Exit action sent to a coordinator, the values a host
 * must expose (environment, app info and that coordinator), and a Dagger component built from them
 * that injects AboutFragment. createDialog hands out a new AboutFragment typed as a plain
 * DialogFragment.
 */
package com.ixbevex.more.ui.about

import androidx.fragment.app.DialogFragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator

object AboutFeature {

    sealed class Action : FeatureAction {
        class Exit : Action()
    }

    /**
     * A host's component must implement this; AboutFragment looks for it on the parent fragment
     * first, then on the activity.
     */
    interface Dependencies {
        val appEnvironment: AppEnvironment
        val appInfo: AppInfo
        val aboutCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract fun inject(fragment: AboutFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    fun createDialog(): DialogFragment {
        return AboutFragment.create()
    }
}
