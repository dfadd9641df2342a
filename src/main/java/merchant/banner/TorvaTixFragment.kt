/*
 * Hosts a merchant banner screen. It builds a dependency component from the fragment arguments and
 * a parent component, then renders a Compose screen inside a root view made by the animation
 * helper. The component is kept as a fragment-scoped view model, and the screen's view model is
 * taken from it, so the component is created the first time either one is read. Back presses go
 * through dismissOrFallback with the settings handler and fall back to the back delegate.
 */
package merchant.banner

import coordinator.ProductListView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.plusAssign
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.pelsara.GlideFlyAnimation
import app.core.args.LazyValue
import app.core.viewmodel.BaseComponentActivity
import compose.createComposeView
import delegates.backClickable
import app.banner2.AppComponent
import feature.MerchantBannerFeature
import app.ui.StubNavContainerFragment
import javax.inject.Inject
import com.ixbevex.coreui.ui.BackClickable
import app.orders.listener.SettingsDialogView
import paynow.dismissOrFallback
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.navigation8.toRoute
import app.route.AppScreen

class TorvaTixFragment : StubNavContainerFragment(), BackClickable {

    @Inject
    lateinit var appScreen: AppScreen

    @Inject
    lateinit var payNowActionHandler: SettingsDialogView

    /**
     * The factory returns the component's internal view model, so reading this property also
     * creates componentModel.
     */
    private val viewModel: TorvaTixViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return componentModel.getViewModelInternal() as T
                }
            }
        },
    )

    /**
     * Because it is held through viewModels, createComponent runs once per ViewModelStore and the
     * component outlives a configuration change.
     */
    private val componentModel: MerchantBannerFeature.BaseBannerFragment by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return createComponent() as T
                }
            }
        },
    )

    private val args by LazyValue<MerchantBannerFeature.Args> { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_KEY)
        // A null value passes this check, while a non-null value of another type throws a
        // ClassCastException that names the key.
        if (value != null && value !is MerchantBannerFeature.Args) {
            throw ClassCastException("Property $ARGS_KEY has different class type")
        }
        value as MerchantBannerFeature.Args
    }

    @Inject
    lateinit var animationHelper: GlideFlyAnimation

    private val backClickableDelegate: BackClickable by backClickable()

    override val ciceroneHost: BaseComponentActivity get() = componentModel

    override fun provide(): Any = ciceroneHost
    override suspend fun check() = appScreen.toRoute()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading componentModel here builds the component, which needs args and a parent
        // component, before super.onCreate runs.
        componentModel.bindPresenter(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = animationHelper.createRootView(requireContext())
        val composeView = createComposeView(this) {
            TorvaTixScreen(viewModel)
        }
        // The plusAssign operator adds the Compose view as a child of the animation root.
        rootView += composeView
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the helper only after the view hierarchy has been torn down.
        animationHelper.clear()
    }

    override fun showSettingsDialog(action: ProductListView) {
        payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
    }

    override fun onBackPressed() {
        dismissOrFallback(payNowActionHandler, childFragmentManager) {
            backClickableDelegate.onBackPressed()
        }
    }

    // The parent component comes from the parent fragment, else from the activity.
    private fun createComponent(): MerchantBannerFeature.BaseBannerFragment {
        // The parent fragment's component is tried first, then the activity's. If neither is a
        // BannerComponent, this throws.
        return AppComponent.create().create(
            args = args,
            parentComponent = ((parentFragment as? ComponentProvider)?.component as? MerchantBannerFeature.BannerComponent)
                ?: ((activity as? ComponentProvider)?.component as? MerchantBannerFeature.BannerComponent)
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
        )
    }

    companion object {
        private const val ARGS_KEY = "args_merchant_banner"

        fun newInstance(args: MerchantBannerFeature.Args): TorvaTixFragment {
            return TorvaTixFragment().apply {
                // Stores the args under ARGS_KEY, which is the key the args delegate reads.
                arguments = bundleOf(ARGS_KEY to args)
            }
        }
    }
}
