/*
 * Shows a catalog screen inside a fragment. It builds a Dagger component from a parent component
 * that the parent fragment or the activity supplies, then injects the helpers and renders a
 * Compose screen inside a root view made by the animation helper. The view model drives the
 * screen: while the fragment is resumed its action flow opens onboardings, its screen state
 * decides when the route is reported, and it is told when the fragment stops. Commands and back
 * presses go to the pay-now handler together with the child fragment manager.
 */
package app.catalog6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bottomsheet.backClickableDelegate
import component.KeyEventDispatcher
import app.ui.compose.createComposeView
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.ui.BackClickable
import app.di9.DaggerTaldeMexDi_Component
import app.di9.TaldeMexDi
import app.ui.StubNavContainerFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.navigation8.toRoute
import onboarding.OnboardingsRouter
import app.orders.listener.SettingsDialogView
import paynow.dismissOrFallback
import app.pelsara.GlideFlyAnimation
import app.route.AppScreen
import app.route.ScreenInfo

class TaldeMexFragment : StubNavContainerFragment() {
    companion object {
        fun newInstance(): TaldeMexFragment {
            return TaldeMexFragment()
        }
    }

    lateinit var animationHelper: GlideFlyAnimation
    lateinit var payNowActionHandler: SettingsDialogView
    lateinit var onboardingsRouter: OnboardingsRouter

    lateinit var appScreen: AppScreen

    /**
     * The component is kept in this fragment's ViewModel store, so it is built once and reused
     * when the view is recreated. It throws if neither the parent fragment nor the activity
     * provides a ParentComponent.
     */
    private val component: TaldeMexDi.Component by viewModels {
        viewModelFactoryOf {
            // The parent component comes from the parent fragment, or else from the activity.
            val parent = (parentFragment as? KeyEventDispatcher)?.provide() as? TaldeMexDi.ParentComponent
                ?: (activity as? KeyEventDispatcher)?.provide() as? TaldeMexDi.ParentComponent
                ?: throw Exception(
                    "ParentComponent not provided for ${this::class.java.name}"
                )
            DaggerTaldeMexDi_Component.factory().create(parent)
        }
    }

    private val viewModel: TaldeMexViewModel by viewModels {
        viewModelFactoryOf { component.viewModel() }
    }

    private val backClickableDelegate: BackClickable by backClickableDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before the base
        // class's onCreate can reach them.
        component.inject(this)
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Events are collected only while the fragment is resumed; collection stops on pause
            // and restarts on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.actionFlow.collect { event ->
                    when (event) {
                        is CatalogEvent.OpenOnboarding ->
                            onboardingsRouter.open(requireContext(), event.onboarding)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val rootView = animationHelper.createRootView(context)
        val composeView = createComposeView {
            TaldeMexScreen(viewModel)
        }
        rootView.addView(composeView)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper that made the root view is cleared once that view is gone.
        animationHelper.clear()
    }

    /**
     * Suspends until a screen state with a defined location arrives, then returns the route. If
     * the flow completes without such a state, first throws NoSuchElementException.
     */
    override suspend fun ScopedValue(): ScreenInfo {
        return viewModel.screenState
            .filter { state ->
                state.isLocationDefined
            }
            .map {
                appScreen.toRoute()
            }
            .first()
    }

    /**
     * Child fragments that look up their parent component get this fragment's component.
     */
    override fun provide(): Any = getCiceroneHost()

    override fun onCommand(action: ProductListView) {
        payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
    }

    override fun getCiceroneHost(): BaseComponentActivity = component

    override fun onBackPressed() {
        // The lambda is the fallback passed to dismissOrFallback along with the pay-now handler.
        dismissOrFallback(payNowActionHandler, childFragmentManager) {
            backClickableDelegate.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.onLeaveCatalog()
    }
}
