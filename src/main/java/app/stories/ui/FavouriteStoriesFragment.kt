/*
 * Hosts the favourite-stories Compose screen inside a fragment and sets up its two view models. A
 * presenter view model is built from dependencies that are looked up first on the parent fragment
 * and then on the activity. onCreate calls its inject before super.onCreate. The screen's view
 * model is the presenter's presenterState. onCreateView wraps the Compose content in a
 * FrameLayout, and both the Compose back handler and onBackPressed send back presses to the view
 * model's onBackClick.
 */
package app.stories.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navigation8.toRoute
import app.navigation9.BackPressable
import app.route.AppScreen
import ui.BaseFragment
import app.ui.compose.createComposeView
import analytics2.ValueSource
import bottomsheet.AppBackHandler

class FavouriteStoriesFragment : BaseFragment(), BackPressable {
    /**
     * Scoped to this fragment. The factory ignores modelClass and always returns the resolved
     * presenter, so only the presenter type can be requested through it.
     */
    private val componentViewModel by viewModels<FavoriteStoriesModule.Presenter>({ this }, factoryProducer = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return resolveParentComponent(this@FavouriteStoriesFragment) as T
            }
        }
    })

    /**
     * Also fragment-scoped. Its factory reads componentViewModel, so first access creates the
     * presenter if it does not exist yet, then hands out its presenterState.
     */
    private val favouritesViewModel by viewModels<FavouriteStoriesViewModel>({ this }) {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return componentViewModel.presenterState as T
            }
        }
    }

    companion object Factory {

        fun create(): FavouriteStoriesFragment {
            return FavouriteStoriesFragment()
        }

        /**
         * The parent fragment wins: if it is a ValueSource whose provide() yields
         * FavoriteStoriesModule.Dependencies, those are used. Otherwise the activity must supply
         * them, or an Exception naming this fragment's class is thrown.
         */
        private fun resolveParentComponent(fragment: FavouriteStoriesFragment): FavoriteStoriesModule.Presenter {
            val factory = StoriesModule.createFactory()

            val parentFragment = fragment.parentFragment as? ValueSource
            val parentFragmentDep: FavoriteStoriesModule.Dependencies? =
                parentFragment?.provide() as? FavoriteStoriesModule.Dependencies
            if (parentFragmentDep != null) {
                return factory.create(parentFragmentDep)
            }

            val activity = fragment.activity as? ValueSource
            val activityDep =
                activity?.provide() as? FavoriteStoriesModule.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${fragment::class.java.name}")

            return factory.create(activityDep)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so injection is done before any base-class creation logic.
        componentViewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The view comes from onCreateView rather than a layout resource, and 0 is returned here.
     */
    override val layoutRes: Int get() {
        return 0
    }

    override suspend fun check() = AppScreen.FAVORITES_STORIES_SCREEN.toRoute()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = createComposeView {
            val viewModel = favouritesViewModel
            // Registers the same back action as onBackPressed, so system back and Compose back
            // behave alike.
            AppBackHandler(viewModel::onBackClick)
            FavouriteStoriesScreen(favouritesViewModel)
        }
        return FrameLayout(requireContext()).apply {
            addView(view)
        }
    }


    // BackPressable
    override fun onBackPressed() {
        favouritesViewModel.onBackClick()
    }
}
