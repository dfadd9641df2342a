/*
 * Hosts a catalog screen described by a NamedScreen argument. That argument, together with a
 * parent ScreenComponent taken from the parent fragment or the activity, builds the component view
 * model. CatalogViewModel is then created from that component's content. The Compose screen
 * renders the catalog view model inside a root view made by the animation helper. Commands and
 * back presses go through the injected dialog handler with the child fragment manager, and check
 * turns the argument into a route.
 */
package catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.component2.ComponentFactory
import app.component2.ScreenFactory
import app.compose.composeView
import coordinator.ProductListView
import app.fragmentargs.ArgumentProperty
import app.navigation8.toRoute
import app.navigation9.BackPressable
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import app.pelsara.GlideFlyAnimation
import app.route.AppScreen
import app.route.ScreenInfo
import app.ui.StubNavContainerFragment
import analytics2.ValueSource
import bottomsheet.backClickableDelegate
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import javax.inject.Inject

class VersatileFragment : StubNavContainerFragment(),
    BackPressable {

    @Inject
    lateinit var animationHelper: GlideFlyAnimation

    @Inject
    lateinit var payNowActionHandler: SettingsDialogView

    @Inject
    lateinit var appScreen: AppScreen

    /**
     * Read lazily from the arguments bundle written by newInstance; a missing argument falls back
     * to null.
     */
    private val args by ArgumentProperty(ArgsDelegate(ARGS_VERSATILE, null))

    private val backClickableDelegate: BackPressable by backClickableDelegate()

    /**
     * Created on first access by calling createComponent, so the arguments and a parent component
     * must be available by then.
     */
    private val componentViewModel by viewModels<ScreenFactory.ScreenBaseFragment>(
        factoryProducer = {
            viewModelFactoryOf { createComponent() }
        }
    )

    /**
     * Its factory reads componentViewModel, so accessing this view model also creates the
     * component view model if it does not exist yet.
     */
    private val viewModel by viewModels<CatalogViewModel>(
        factoryProducer = {
            viewModelFactoryOf { componentViewModel.content() }
        }
    )

    // The parent component comes from the parent fragment first, then from the activity.
    private fun createComponent() =
        ComponentFactory.factory().create(
            args,
            ((parentFragment as? ValueSource)?.provide() as? ScreenFactory.ScreenComponent) ?:
                     ((activity as? ValueSource)?.provide() as? ScreenFactory.ScreenComponent) ?:
                     throw Exception("ParentComponent not provided for ${javaClass.name}")
        )

    private fun dispatchBackPressed() {
        backClickableDelegate.onBackPressed()
    }

    override fun onCommand(action: ProductListView) {
        payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
    }

    override fun getCiceroneHost() = componentViewModel

    override fun onBackPressed() {
        // The delegate's back handling runs only through the block handed to dismissOrFallback as
        // its fallback.
        payNowActionHandler.dismissOrFallback(childFragmentManager) {
            dispatchBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Accessing the component view model here, before super.onCreate, creates and binds it
        // first, which runs createComponent this early.
        componentViewModel.bindState(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val root = animationHelper.createRootView(context).also { group ->
            group.addView(composeView {
                VersatileScreen(viewModel)
            })
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is cleared only after the base class has torn down the view.
        animationHelper.clear()
    }

    override suspend fun check(): ScreenInfo {
        // A CategoryScreen routes with its categoryId; any other NamedScreen routes with no id.
        return when (val screen = args) {
            is ScreenFactory.NamedScreen.CategoryScreen -> {
                appScreen.toRoute(screen.categoryId)
            }
            else -> appScreen.toRoute()
        }
    }

    /**
     * Lets code that queries this fragment as a value source receive the component view model.
     */
    override fun provide(): Any = getCiceroneHost()

    companion object {
        private const val ARGS_VERSATILE = "args_versatile"

        fun newInstance(args: ScreenFactory.NamedScreen) = VersatileFragment().apply {
            // The screen is stored under the same key that args reads back; bundleOf throws if
            // NamedScreen is not a type a Bundle can hold.
            arguments = bundleOf(ARGS_VERSATILE to args)
        }
    }
}
