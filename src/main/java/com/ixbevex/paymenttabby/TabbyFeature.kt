/*
 * Describes the Tabby payment flow as a feature. A host builds the Dagger component from its
 * Dependencies through the Factory. The component injects TabbyFlowFragment and also serves as the
 * Dependencies of the result, info, help and registration child features. createFragment returns
 * the flow fragment for a given TabbySource.
 */
package com.ixbevex.paymenttabby

import androidx.fragment.app.Fragment
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paymenttabby.ui.TabbyFlowFragment
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import com.ixbevex.paymenttabby.ui.info.TabbyInfoFeature
import com.ixbevex.paymenttabby.ui.registration.TabbyRegistrationFeature
import com.ixbevex.paymenttabby.ui.result.TabbyResultFeature

object TabbyFeature {

    interface Dependencies : TabbyFeatureDependencies

    /**
     * Exit and OpenLogin are plain classes rather than objects or data classes, so two instances
     * of the same action compare by identity, not by value.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenLogin : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [TabbyFeatureCoordinatorModule::class],
        dependencies = [Dependencies::class],
    )
    abstract class Component : HostComponent(),
        TabbyResultFeature.Dependencies,
        TabbyInfoFeature.Dependencies,
        TabbyHelpFeature.Dependencies,
        TabbyRegistrationFeature.Dependencies {

        abstract fun inject(fragment: TabbyFlowFragment)

        @dagger.Component.Factory
        fun interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    fun createFragment(source: TabbySource): Fragment {
        return TabbyFlowFragment.create(source)
    }

}
