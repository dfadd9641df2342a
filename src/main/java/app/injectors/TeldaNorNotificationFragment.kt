/*
 * Hosts a nested navigation container for one order screen, addressed by the teldaNorId and taskId
 * args that newInstance places in the arguments bundle, and plays the default sound when first
 * shown. Its ViewModel-held component is built from ProductOrderDependencies found on the parent
 * fragment or the activity, and it also serves as the navigation host. ScreenAction commands are
 * routed in handleScreenAction: product picks go to the coordinator, links open in a custom tab,
 * media opens a preview viewer and Dismiss exits through the router. Leaving the root screen sends
 * a Dismiss action to the coordinator.
 */
package app.injectors

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics2.ValueSource
import app.card.openUrlInCustomTab
import app.component5.FeatureComponentFactory
import app.component5.ProductOrderScreens
import app.core.args.RingtonePlayer
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.selsatec.details.OrderFragmentFactory
import app.selsatec.details.OrderFragmentFactory.OrderTarget
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import app.ui.showPreviewMediaViewer
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty

class TeldaNorNotificationFragment : NavContainerFragment() {

    @Inject
    lateinit var coordinator: FeatureCoordinator<ProductListView>

    @Inject
    lateinit var soundPlayer: RingtonePlayer

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * The factory hands back createComponent's result whatever modelClass is requested. Because
     * the instance lives in the fragment's ViewModelStore, it is built once and kept across
     * configuration changes.
     */
    private val component: ProductOrderScreens.ProductOrderFragment by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createComponent() as T
        }
    })

    // Reads the args stored by newInstance under the class's qualified name
    private val args: ProductOrderScreens.ProductOrderArgs by ReadOnlyProperty<Fragment, ProductOrderScreens.ProductOrderArgs> { thisRef, _ ->
        val bundle = thisRef.requireArguments()
        val key = ProductOrderScreens.ProductOrderArgs::class.qualifiedName!!
        // The lookup repeats on each access; missing arguments or a missing key throw through
        // requireArguments or the !!.
        BundleCompat.getParcelable(bundle, key, ProductOrderScreens.ProductOrderArgs::class.java)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // First read of component, so any missing dependencies surface here as createComponent's
        // exception, before super.onCreate.
        component.render(this)
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a fresh creation, so the sound is not replayed when
        // the fragment is recreated after a configuration change or state restore. The lateinit
        // soundPlayer would throw if read before it was set.
        if (savedInstanceState == null) {
            soundPlayer.playDefaultSound()
        }
    }

    override val initialScreen: String get() = "screen_order_details"

    override fun provide(): Any = ciceroneHost

    override val ciceroneHost: BaseComponentActivity
        get() = component

    /**
     * Only the "screen_order_details" key yields a fragment; each call builds a new
     * OrderTaskTarget from both ids in args, and other names give null.
     */
    override fun createFragment(screen: String?, data: Any?): Fragment? = when (screen) {
        "screen_order_details" -> {
            OrderFragmentFactory.createFragment(
                OrderTarget.OrderTaskTarget(args.teldaNorId, args.taskId)
            )
        }

        else -> null
    }

    override fun onCommand(command: ProductListView) {
        when (command) {
            is OrderFragmentFactory.ScreenAction -> handleScreenAction(command)
        }
    }

    private fun handleScreenAction(screenAction: OrderFragmentFactory.ScreenAction) {
        when (screenAction) {
            is OrderFragmentFactory.ScreenAction.MediaGallery -> {
                parentFragmentManager.showPreviewMediaViewer(screenAction.mediaItems, false, 0)
            }

            is OrderFragmentFactory.ScreenAction.ProductSelected -> {
                // Product picks are passed up as a ProductAction carrying productId and merchantId
                // rather than navigated within this container.
                coordinator.execute(
                    ProductOrderScreens.ProductOrderAction.ProductAction(
                        screenAction.productId,
                        screenAction.merchantId,
                    )
                )
            }

            is OrderFragmentFactory.ScreenAction.Dismiss -> {
                router.exit()
            }

            is OrderFragmentFactory.ScreenAction.OpenUrl -> {
                // requireActivity throws if the fragment is not attached; errorHandler is passed
                // along with the url.
                requireActivity().openUrlInCustomTab(screenAction.url, errorHandler)
            }
        }
    }

    override fun onRootScreenExit() {
        coordinator.execute(ProductOrderScreens.ProductOrderAction.Dismiss())
    }

    private fun createComponent(): ProductOrderScreens.ProductOrderFragment {
        // Parent fragment first, then activity; if neither provides ProductOrderDependencies, an
        // Exception naming this class is thrown.
        val parentComponent: ProductOrderScreens.ProductOrderDependencies =
            (parentFragment as? ValueSource)?.provide() as? ProductOrderScreens.ProductOrderDependencies
                ?: (activity as? ValueSource)?.provide() as? ProductOrderScreens.ProductOrderDependencies
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")

        // Built with FeatureComponentFactory's createAltFactory.
        return FeatureComponentFactory.createAltFactory().create(parentComponent)
    }

    companion object {
        fun newInstance(args: ProductOrderScreens.ProductOrderArgs) =
            TeldaNorNotificationFragment().apply {
                arguments = Bundle(1).apply {
                    // The key must stay identical to the one the args delegate reads, or the
                    // lookup there throws.
                    putParcelable(ProductOrderScreens.ProductOrderArgs::class.qualifiedName, args)
                }
            }
    }
}
