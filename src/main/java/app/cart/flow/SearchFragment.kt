/*
 * Hosts the search screen. The fragment builds its SearchFeature component lazily from its args
 * and a parent component taken from the parent fragment or the activity, then takes its
 * SearchViewModel from that component's binding. The view is a root view made by animationHelper
 * with a Compose SearchScreen added to it. A filters tap logs an analytics event and opens a
 * dialog in the child fragment manager. Back presses first go through payNowActionHandler and fall
 * back to the backClickable delegate.
 */
package app.cart.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import arguments.args
import bottomsheet.backClickable
import app.card.initFullScreen
import composeui.composeView
import coordinator.ProductListView
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.catalog.ui.catalogsearch.SearchFeature
import feature.SearchFeatureInjector
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import javax.inject.Inject
import routing.toRoute
import com.ixbevex.coreui.ui.BackClickable
import app.orders.listener.SettingsDialogView
import listener.dismissOrFallback
import app.pelsara.GlideFlyAnimation
import app.route.AppScreen
import app.ui.StubNavContainerFragment
import app.analytics.events.MarketplaceEvents
import analytics5.AnalyticsManager
import app.di11.ScreenFactory

class SearchFragment() : StubNavContainerFragment(), BackClickable {

    private val args by args<SearchFeature.Args>()

    /**
     * Held through the viewModels delegate, so the component is created on first access and kept
     * in the fragment's ViewModel store across configuration changes.
     */
    private val component: SearchFeature.Component by viewModels {
        viewModelFactoryOf {
            val componentFactory = SearchFeatureInjector.factory()
            val screenArgs = args
            // The parent component comes from the parent fragment, else from the activity.
            val parent = ((parentFragment as? ComponentProvider)?.component as? SearchFeature.ParentComponent)
                ?: ((activity as? ComponentProvider)?.component as? SearchFeature.ParentComponent)
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
            componentFactory.create(screenArgs, parent)
        }
    }

    private val viewModel: SearchViewModel by viewModels {
        // Reading component here means the first access to viewModel also creates the component;
        // the factory hands back component.binding as the ViewModel.
        viewModelFactoryOf { component.binding }
    }

    @Inject
    lateinit var animationHelper: GlideFlyAnimation

    @Inject
    lateinit var appScreen: AppScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the component exists and is bound to the fragment before
        // the base class does its own creation.
        component.bindState(this)
        super.onCreate(savedInstanceState)
        initFullScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = animationHelper.createRootView(requireContext())
        rootView.addView(
            composeView {
                // Keying remember on the fragment keeps one function reference across
                // recompositions, so SearchScreen always gets the same openFilters value.
                val openFilters = remember(this@SearchFragment) { this@SearchFragment::onFiltersClick }
                SearchScreen(viewModel = viewModel, openFilters = openFilters)
            }
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the helper once the root view it created in onCreateView has been torn down.
        animationHelper.clear()
    }

    private fun onFiltersClick() {
        MarketplaceEvents.tapFiltersButton(AnalyticsManager, appScreen)
        // Each tap creates a new screen and shows it in the child fragment manager with no tag.
        ScreenFactory.createScreen(appScreen).show(childFragmentManager, null)
    }

    override val ciceroneHost: BaseComponentActivity
        get() = component

    override fun provide(action: ProductListView) {
        // lifecycleScope is passed to showDetails as its router argument.
        val router = lifecycleScope
        payNowActionHandler.showDetails(action, router, childFragmentManager)
    }

    @Inject
    lateinit var payNowActionHandler: SettingsDialogView

    private val backClickableDelegate: BackClickable by backClickable()

    /**
     * Resolves to the route for the injected appScreen.
     */
    override suspend fun check(): Any? = toRoute(appScreen)

    override fun onBackPressed() {
        // The lambda runs as the fallback and passes the back press to the backClickable delegate.
        dismissOrFallback(payNowActionHandler, childFragmentManager) {
            backClickableDelegate.onBackPressed()
        }
    }

    companion object {

        fun newInstance(args: SearchFeature.Args) = SearchFragment().apply {
            // The args are stored in the fragment arguments under the key "args".
            arguments = bundleOf("args" to args)
        }
    }
}
