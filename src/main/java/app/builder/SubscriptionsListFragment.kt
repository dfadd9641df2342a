/*
 * Hosts the subscriptions list screen as a Compose fragment. It reads SubscriptionArgs from its
 * arguments, builds a screen-level object from a parent component and takes the list view model
 * from that object. The list view model drives the Compose content and back handling, and its page
 * events show or hide a full-screen loading dialog. Both view models are created lazily through
 * custom factories, so the first use of listViewModel also creates featureViewModel.
 */
package app.builder

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics2.ValueSource
import bottomsheet.AmBackHandler
import bottomsheet.BaseComposeFragment
import app.card.fullScreenValue
import app.navigation8.toRoute
import app.route.AppScreen
import kotlinx.coroutines.launch
import product.list.ui.LoadingDialogController
import subscription.ui.SubscriptionsListUiEvent
import subscription.ui.SubscriptionsListViewModel
import app.events4.ScreenContent

class SubscriptionsListFragment : BaseComposeFragment() {

    /**
     * Re-reads the bundle on each access, using the qualified class name that newInstance writes
     * as the key; throws if the arguments or that entry are missing.
     */
    private val args : SubscriptionArgs get() {
        val bundle = BundleCompat.getParcelable(requireArguments(), SubscriptionArgs::class.qualifiedName!!, SubscriptionArgs::class.java)
        return bundle!!
    }

    private val fullScreenProgress : LoadingDialogController by fullScreenValue()

    private val featureViewModel : SubscriptionScreenBase by viewModels { featureViewModelFactory() }

    private val listViewModel : SubscriptionsListViewModel by viewModels { listViewModelFactory() }

    companion object {
        fun newInstance(args : SubscriptionArgs)  : Fragment {
            val fragment = SubscriptionsListFragment()
            // Capacity 1, since the args parcelable is the only entry.
            val bundle = Bundle(1)
                .apply {
                    putParcelable(SubscriptionArgs::class.qualifiedName, args)
                }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun createFeatureViewModel() : SubscriptionScreenBase {
        // The parent component comes from the parent fragment if it provides one, otherwise from the activity
        val parentComponent = ((parentFragment as? ValueSource)?.component as? SubscriptionParentComponent)
            ?: ((activity as? ValueSource)?.component as? SubscriptionParentComponent)
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        // Throws if neither the parent fragment nor the activity supplies a
        // SubscriptionParentComponent.
        return DaggerSubscriptionScreenBase.factory().create(args, parentComponent)
    }

    private fun featureViewModelFactory() : ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and returns the feature object for whatever class is
                // requested.
                return createFeatureViewModel() as T
            }
        }
    }

    private fun createListViewModel() : SubscriptionsListViewModel {
        // The view model store calls this factory only when it holds no instance yet, so
        // observeFlows runs once per stored view model, not on each view recreation.
        val viewModel = featureViewModel.getSubscriptionViewModel()
        viewModel.observeFlows()
        return viewModel
    }

    private fun listViewModelFactory() : ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createListViewModel() as T
            }
        }
    }

    private fun onSubscriptionsListUiEvent(event: SubscriptionsListUiEvent) {
        when (event) {
            SubscriptionsListUiEvent.Dismiss -> fullScreenProgress.dismiss()
            SubscriptionsListUiEvent.Show -> fullScreenProgress.show()
        }
    }

    @Composable
    override fun ScreenContent() {
        AmBackHandler(listViewModel::onBackClicked)
        SubscriptionsListScreen(listViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle: it stops when the view is destroyed and starts
        // again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            listViewModel.getPageEvents().collect(::onSubscriptionsListUiEvent)
        }
    }

    override suspend fun check() = toRoute(AppScreen.SUBSCRIPTIONS)
}
