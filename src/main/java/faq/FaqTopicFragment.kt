/*
 * Hosts the FAQ topic screen inside a navigation container. Its navigator view model is built from
 * a parent DI component, taken from the parent fragment or else the activity. The router is bound
 * to that view model in onCreate, and the container then opens "screen_topic" with the FaqSource
 * read from the fragment arguments. Close actions from the topic feature exit the router, support
 * requests are forwarded to the injected coordinator, and leaving the root screen sends Dismiss to
 * the coordinator.
 */
package faq

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.ui.NavContainerFragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.HasName
import com.ixbevex.coreentity.entity.faq.FaqSource
import host.NavigationHost
import javax.inject.Inject
import app.di.components.FaqNavigator
import navigator.FaqTopicComponentBuilder
import app.card.initFullScreen
import com.ixbevex.faq.ui.topic.FaqTopicFeature

class FaqTopicFragment : NavContainerFragment() {
    /**
     * The factory ignores modelClass and always returns createViewModel()'s navigator, so the cast
     * holds only for that type. The view model is created lazily, on first access in onCreate.
     */
    private val viewModel: FaqNavigator.FaqTopicFragmentNavigator by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                createViewModel() as T
        }
    }

    /**
     * Read lazily from the arguments under ARG_SOURCE, which newInstance fills.
     */
    private val source: FaqSource by argument(ARG_SOURCE)

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    override fun onCommand(action: HasName) {
        when (action) {
            is FaqTopicFeature.Action -> handleAction(action)
        }
    }

    /**
     * Only "screen_topic" maps to a fragment, and its data must be FaqTopicFeature.Args. Any other
     * key yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? =
        when (screenKey) {
            "screen_topic" -> FaqTopicFeature
                .createFragment(data as FaqTopicFeature.Args)

            else -> null
        }

    override val initialScreen: String get() = "screen_topic"
    override val routerData get() = FaqTopicFeature.Args(source)
    /**
     * The navigation host is the view model itself, and provide() hands out the same object.
     */
    override val ciceroneHost: NavigationHost get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The router is bound before super.onCreate, so the view model already exists and is bound
        // when the base class runs its own creation.
        viewModel.bindRouter(this)
        super.onCreate(savedInstanceState)
        initFullScreen()
    }

    override fun onRootScreenExit() {
        coordinator.execute(FaqNavigator.FaqTopicAction.Dismiss())
    }

    override fun provide(): Any = ciceroneHost

    // The parent component comes from the parent fragment, else from the activity
    private fun createViewModel(): FaqNavigator.FaqTopicFragmentNavigator {
        val factory = FaqTopicComponentBuilder.factory()
        // A component of the wrong type counts as missing and falls through to the next source. If
        // neither source has one, creation throws an exception that names this class.
        val parentComponent =
            (parentFragment as? ComponentProvider)?.component as? FaqNavigator.ParentComponent
                ?: (activity as? ComponentProvider)?.component as? FaqNavigator.ParentComponent
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return factory.create(parentComponent)
    }

    private fun handleAction(action: FaqTopicFeature.Action) {
        when (action) {
            is FaqTopicFeature.Action.Close -> {
                // Close only pops the router; the coordinator is not told here.
                router.exit()
            }

            is FaqTopicFeature.Action.OpenSupportConversation -> {
                // The trigger carried by the feature action is passed unchanged to the
                // coordinator.
                coordinator.execute(FaqNavigator.FaqTopicAction.OpenSupportConversation(action.trigger))
            }
        }
    }

    companion object {
        private const val ARG_SOURCE = "arg_source"

        /**
         * This is the intended way to create the fragment, because source has no other way to
         * reach the arguments.
         */
        fun newInstance(source: FaqSource) =
            FaqTopicFragment().apply {
                arguments = bundleOf(ARG_SOURCE to source)
            }
    }
}
