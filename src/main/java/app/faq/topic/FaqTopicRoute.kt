/*
 * Defines the FAQ topic screen's entry points: a fragment factory that takes serializable Args,
 * the host dependencies the screen needs, the actions it emits, and an abstract ViewModel holder
 * that supplies the presenter and injects the fragment, built by its nested Factory from
 * dependencies and args.
 */
package app.faq.topic

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.autosave.SupportTopic
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.faq.presentation.topic.FaqTopicPresenter
import java.io.Serializable
import com.ixbevex.coreentity.entity.faq.FaqSource
import images.ImageLoader
import com.ixbevex.core.model.interactor.session.SessionInteractor

object FaqTopicRoute {

    fun createFragment(args: Args): Fragment = FaqTopicFragment.newInstance(args)

    interface FaqTopicDependencies {
        val router: ErrorHandler
        val analytics: SessionInteractor
        val supportNavigator: FeatureCoordinator<FeatureAction>
        val imageLoader: ImageLoader
    }

    /**
     * Implements Serializable, so every property, here FaqSource, must also serialize for the
     * whole object to serialize.
     */
    data class Args(val source: FaqSource) : Serializable

    sealed class Action : ProductListView {
        /**
         * A plain class, not a data class, so two Close instances are never equal; check it with
         * `is`.
         */
        class Close : Action()
        data class OpenSupportConversation(val trigger: SupportTopic.FaqTopic) : Action()
    }

    // Provides the presenter and injects the topic fragment.
    abstract class FaqTopicFragmentBase : ViewModel() {
        abstract fun presenter(): FaqTopicPresenter

        abstract fun inject(fragment: FaqTopicFragment)

        interface Factory {
            fun create(dependencies: FaqTopicDependencies, args: Args): FaqTopicFragmentBase
        }
    }
}
