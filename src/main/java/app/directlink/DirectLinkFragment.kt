/*
 * Hosts the direct-link screen. It builds a dependency component from its arguments and a parent
 * component, then injects itself in onCreate. It renders DirectLinkScreen in a compose view inside
 * a root view made by animationHelper. Back presses first go to payNowActionHandler through
 * dismissOrFallback, then fall back to backClickableDelegate. componentViewModel doubles as the
 * navigation host.
 */
package app.directlink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.events.trackDirectLinkScreenOpened
import analytics5.AnalyticsManager
import app.core.args.argValue
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.coreui.utils.extensions.viewModelsFactory
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.di10.ComponentHolder
import app.di10.DirectLinkFeature
import app.navigation8.toRoute
import com.ixbevex.coreui.ui.BackClickable
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import app.pelsara.GlideFlyAnimation
import app.route.AppScreen
import app.ui.StubNavContainerFragment
import app.ui.compose.composeView
import bottomsheet.AmBackHandler
import bottomsheet.createBackClickable

class DirectLinkFragment : StubNavContainerFragment(), BackClickable {
    companion object {

        /**
         * The args are stored under "args_direct_link", the same key the args delegate reads, so
         * both must change together.
         */
        fun newInstance(args: DirectLinkFeature.Args): DirectLinkFragment {
            return DirectLinkFragment().apply {
                arguments = bundleOf("args_direct_link" to args)
            }
        }

    }

    private val args by argValue<DirectLinkFeature.Args>("args_direct_link")

    private val backClickableDelegate: BackClickable by createBackClickable()

    // The parent component comes from the parent fragment first, then from the activity.
    private val componentViewModel by viewModelsFactory {
        val factory = ComponentHolder.createBuilder()
        // Throws if neither the parent fragment nor the activity is a ComponentProvider whose
        // component is a DirectLinkFeature.ParentComponent.
        factory.create(
            args,
            (parentFragment as? ComponentProvider)?.component as? DirectLinkFeature.ParentComponent
                ?: (activity as? ComponentProvider)?.component as? DirectLinkFeature.ParentComponent
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
        )
    }

    /**
     * Built lazily from componentViewModel, so the first access also creates the component.
     */
    private val directLinkViewModel: DirectLinkViewModel by viewModels {
        viewModelFactoryOf { componentViewModel.directLinkViewModel() }
    }

    /**
     * These lateinit fields are filled by componentViewModel.inject in onCreate; reading them
     * earlier throws.
     */
    lateinit var animationHelper: GlideFlyAnimation

    lateinit var payNowActionHandler: SettingsDialogView

    lateinit var appScreen: AppScreen


    override fun onCommand(action: ProductListView) {
        payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
    }


    override fun getCiceroneHost(): BaseComponentActivity = componentViewModel

    override fun onBackPressed() {
        dismissOrFallback(payNowActionHandler, childFragmentManager) {
            backClickableDelegate.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any later
        // lifecycle step uses them.
        componentViewModel.inject(this)
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated fragment logs the screen opening again.
        AnalyticsManager.trackDirectLinkScreenOpened(args.link)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return animationHelper.createRootView(requireContext()).apply {

            addView(composeView(this@DirectLinkFragment) {
                DirectLinkScreen(
                    directLinkViewModel
                )
                // A back press inside the compose tree goes to the view model, not to
                // onBackPressed.
                AmBackHandler {
                    directLinkViewModel.onBackClick()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the helper after the view that createRootView built for it is torn down.
        animationHelper.clear()
    }

    override fun provide(): Any? {
        return getCiceroneHost()
    }

    override suspend fun check(): Any? {
        return appScreen.toRoute()
    }
}
