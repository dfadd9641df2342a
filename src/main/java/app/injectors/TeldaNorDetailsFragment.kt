/*
 * Hosts a nested navigation container that shows one order-details screen, built by
 * OrderFragmentFactory from the parcelable args that newInstance stores in the arguments bundle.
 * Its dependency component is kept as a ViewModel and is created on first access from
 * OrderDetailsDependencies supplied through ValueSource by the parent fragment or the activity.
 * That same component is returned as the navigation host by provide and ciceroneHost. Commands
 * that are ScreenAction instances are dispatched in handleScreenAction, and leaving the root
 * screen is reported to the coordinator as a Dismiss action.
 */
package app.injectors

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics2.ValueSource
import app.component5.AppComponentFactory
import app.component5.OrderDetailsScreens
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.selsatec.details.OrderFragmentFactory
import app.selsatec.details.OrderFragmentFactory.OrderTarget
import app.ui.NavContainerFragment
import app.ui.showPreviewMediaViewer
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty

class TeldaNorDetailsFragment : NavContainerFragment() {

    @Inject
    lateinit var coordinator: FeatureCoordinator<ProductListView>

    /**
     * viewModels creates this lazily and keeps it in the fragment's ViewModelStore, so
     * createComponent runs once per store and the instance survives configuration changes; the
     * factory ignores modelClass and returns the component for any request.
     */
    private val component: OrderDetailsScreens.OrderDetailsFragment by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createComponent() as T
        }
    })

    // Reads the args stored by newInstance under the class's qualified name
    private val args: OrderDetailsScreens.OrderDetailsArgs by ReadOnlyProperty<Fragment, OrderDetailsScreens.OrderDetailsArgs> { thisRef, _ ->
        val bundle = thisRef.requireArguments()
        // The key is built from the same expression that newInstance uses, so the writer and this
        // reader stay matched as long as both keep it.
        val key = OrderDetailsScreens.OrderDetailsArgs::class.qualifiedName!!
        // The delegate re-reads the bundle on every access, so a fragment built without
        // newInstance fails here: requireArguments throws IllegalStateException, or the !! throws
        // NullPointerException when the key is absent.
        BundleCompat.getParcelable(bundle, key, OrderDetailsScreens.OrderDetailsArgs::class.java)!!
    }

    override val initialScreen: String get() = "screen_order_details"

    override fun provide(): Any = ciceroneHost

    override val ciceroneHost: BaseComponentActivity
        get() = component

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first read of component, so it triggers createComponent (or returns the
        // retained instance). render receives this fragment before super.onCreate runs.
        component.render(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Only the "screen_order_details" key yields a fragment and any other name returns null; the
     * inner when covers both args subtypes, one carrying details plus isGifter and the other only
     * an order id.
     */
    override fun createFragment(screen: String?, data: Any?): Fragment? = when (screen) {
        "screen_order_details" -> when (val args = args) {
            is OrderDetailsScreens.OrderDetailsArgs.OrderDetailsArgs -> {
                OrderFragmentFactory.createFragment(
                    OrderTarget.TeldaNorTarget(
                        args.details, args.isGifter
                    )
                )
            }
            is OrderDetailsScreens.OrderDetailsArgs.OrderIdArgs -> {
                OrderFragmentFactory.createFragment(
                    OrderTarget.OrderIdTarget(args.orderId)
                )
            }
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

            is OrderFragmentFactory.ScreenAction.ProductSelected,
            is OrderFragmentFactory.ScreenAction.OpenUrl -> {
                // Not handled on this screen
            }

            is OrderFragmentFactory.ScreenAction.Dismiss -> {
                router.exit()
            }
        }
    }

    override fun onRootScreenExit() {
        coordinator.execute(OrderDetailsScreens.OrderDetailsAction.Dismiss())
    }

    private fun createComponent(): OrderDetailsScreens.OrderDetailsFragment {
        // The parent fragment is asked first and the activity second. If neither implements
        // ValueSource with a provide result of the right type, a plain Exception naming this class
        // is thrown from the first component access in onCreate.
        val parentComponent: OrderDetailsScreens.OrderDetailsDependencies =
            (parentFragment as? ValueSource)?.provide() as? OrderDetailsScreens.OrderDetailsDependencies
                ?: (activity as? ValueSource)?.provide() as? OrderDetailsScreens.OrderDetailsDependencies
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")

        return AppComponentFactory.createFactory().create(parentComponent)
    }

    companion object {
        fun newInstance(args: OrderDetailsScreens.OrderDetailsArgs) =
            TeldaNorDetailsFragment().apply {
                // Sized for the single entry, stored under the qualified-name key that the args
                // delegate reads back.
                arguments = Bundle(1).apply {
                    putParcelable(OrderDetailsScreens.OrderDetailsArgs::class.qualifiedName, args)
                }
            }
    }
}
