/*
 * Entry point of the FAQ flow. createFragment returns a FaqFlowFragment, which builds Component
 * from the host's Dependencies plus FaqFeatureCoordinatorModule and injects itself from it.
 * Component also serves as the Dependencies of both child screens, and Action lists what the flow
 * reports back to the host.
 */
package com.ixbevex.faq

import androidx.fragment.app.Fragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.faq.ui.FaqFlowFragment
import com.ixbevex.faq.ui.main.FaqTopicListFeature
import com.ixbevex.faq.ui.topic.FaqTopicFeature

object FaqFeature {

    /**
     * Source is non-null here, so a flow opened this way starts on the topic screen rather than
     * the topic list.
     */
    fun createFragment(source: FaqSource): Fragment = FaqFlowFragment.create(source)

    interface Dependencies : FaqFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [FaqFeatureCoordinatorModule::class]
    )
    abstract class Component :
        HostComponent(),
        FaqTopicListFeature.Dependencies,
        FaqTopicFeature.Dependencies {

        abstract fun inject(fragment: FaqFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

    }

    sealed class Action : FeatureAction {

        data class OpenSupportConversation(val trigger: SupportConversationTrigger.Faq) : Action()

        class Exit : Action()

    }

}
