/*
 * Hosts the FAQ flow. It retains FaqFeature.Component, starts on the topic list or on one topic
 * depending on an optional FaqSource argument, and builds child fragments by screen key. Child
 * actions navigate through router, while onExit and support requests go up through the injected
 * coordinator.
 */
package com.ixbevex.faq.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.faq.DaggerFaqFeature_Component
import com.ixbevex.faq.FaqFeature
import com.ixbevex.faq.ui.main.FaqTopicListFeature
import com.ixbevex.faq.ui.topic.FaqTopicFeature
import javax.inject.Inject

class FaqFlowFragment : FlowFragment() {

    // Optional source taken from the fragment arguments
    private val source: FaqSource? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SOURCE)
        // A missing or null argument yields null; any other type fails fast instead of being read
        // as a source.
        if (value != null && value !is FaqSource) {
            throw ClassCastException("Property $ARG_SOURCE has different class type")
        }
        value
    }

    /**
     * Held by viewModels, so the component outlives configuration changes; the factory runs
     * createComponent only when no instance is stored yet.
     */
    private val featureComponent by viewModels<FaqFeature.Component> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return createComponent() as VM
            }
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<FaqFeature.Action>

    private fun createComponent(): FaqFeature.Component {
        // Looks first at the parent fragment, then at the activity, and throws if neither exposes
        // FaqFeature.Dependencies.
        val parentComponent = (parentFragment as? ComponentOwner)?.component as? FaqFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? FaqFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        return DaggerFaqFeature_Component.factory()
            .create(parentComponent)
    }

    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so coordinator is set before any base-class code in
        // onCreate can use it.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Example: create(null) stores a null argument, source reads null, and the flow opens on the
     * topic list.
     */
    override fun getStartScreen(): String = if (source != null) {
        SCREEN_TOPIC
    } else {
        SCREEN_TOPIC_LIST
    }

    override fun getStartData(): Any? = when {
        source != null -> FaqTopicFeature.Args.Source(
            source = source ?: return null,
        )
        else -> null
    }

    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_TOPIC_LIST -> FaqTopicListFeature.createFragment()
            // Both getStartData (Args.Source) and navigateTo from the list (Args.Topic) pass a
            // FaqTopicFeature.Args here.
            SCREEN_TOPIC -> FaqTopicFeature.createFragment(
                args = data as FaqTopicFeature.Args
            )
            else -> null
        }
    }

    override fun onExit() {
        coordinator.execute(FaqFeature.Action.Exit())
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions of any other type match no branch and are dropped.
        when (action) {
            is FaqTopicListFeature.Action -> executeFAQTopicListAction(action)
            is FaqTopicFeature.Action -> executeFAQTopicAction(action)
        }
    }

    private fun executeFAQTopicListAction(action: FaqTopicListFeature.Action) {
        when (action) {
            is FaqTopicListFeature.Action.Exit -> {
                router.exit()
            }
            is FaqTopicListFeature.Action.OpenTopic -> {
                router.navigateTo(SCREEN_TOPIC, FaqTopicFeature.Args.Topic(action.topicId))
            }
        }
    }

    private fun executeFAQTopicAction(action: FaqTopicFeature.Action) {
        when (action) {
            is FaqTopicFeature.Action.Exit -> {
                router.exit()
            }
            is FaqTopicFeature.Action.OpenSupportConversation -> {
                // Support conversations lie outside this flow, so the trigger is passed up
                // unchanged to the host coordinator.
                coordinator.execute(FaqFeature.Action.OpenSupportConversation(trigger = action.trigger))
            }
        }
    }

    companion object {
        /**
         * These screen keys tie getStartScreen, createFragment and navigateTo together; a key that
         * createFragment does not handle yields no fragment.
         */
        private const val SCREEN_TOPIC_LIST = "screen_topic_list"
        private const val SCREEN_TOPIC = "screen_topic"
        private const val ARG_SOURCE = "arg_source"

        fun create(source: FaqSource?): Fragment = FaqFlowFragment().apply {
            arguments = bundleOf(
                ARG_SOURCE to source,
            )
        }
    }

}
