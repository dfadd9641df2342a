/*
 * Hosts a merchant details screen in a fragment. Arguments arrive in a bundle, and a component
 * view model is built from them; that view model serves as the navigation host and as the
 * component child fragments look up. A Compose screen, driven by a view model made through an
 * assisted factory, fills a root view supplied by the animation helper. Back presses and commands
 * go through the injected dialog handler together with the child fragment manager.
 */
package merchantdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import analytics2.ValueSource
import bottomsheet.backClickableDelegate
import app.card.initFullScreen
import composeui.composeView
import coordinator.ProductListView
import delegates.args
import delegates.viewModelByFactory
import injection.componentOf
import injection.componentViewModel
import javax.inject.Inject
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import merchantfeature.MerchantDetailsComponents
import merchantfeature.MerchantDetailsFeature
import app.navigation8.toRoute
import app.pelsara.GlideFlyAnimation
import app.route.AppScreen
import app.ui.StubNavContainerFragment
import app.core.viewmodel.BaseComponentActivity

internal class MerchantDetailsFragment : StubNavContainerFragment() {

    @Inject
    lateinit var viewModelFactory: MerchantDetailsViewModel.Actions

    @Inject
    lateinit var animationHelper: GlideFlyAnimation

    @Inject
    lateinit var payNowActionHandler: SettingsDialogView

    @Inject
    lateinit var appScreen: AppScreen

    @Inject
    lateinit var valueSource: ValueSource

    override val ciceroneHost: BaseComponentActivity
        get() = componentViewModel

    // Child fragments look up this screen's component through here
    override fun provideComponent(): Any = ciceroneHost

    /**
     * The route is built from the merchant id in the bundled args, so the fragment needs arguments
     * set through newInstance.
     */
    override suspend fun target() = appScreen.toRoute(args.merchantId)

    /**
     * Reads the value stored under the same "args" key that newInstance writes.
     */
    private val args by args<MerchantDetailsFeature.Args>("args")
    /**
     * Built lazily on first access from the args and the parent component returned by
     * componentOf().
     */
    private val componentViewModel by componentViewModel {
        MerchantDetailsComponents.factory().create(args, componentOf())
    }

    /**
     * The factory is an injected lateinit field, so this must not be read before injection; its
     * first read is in onCreateView.
     */
    private val viewModel by viewModelByFactory { savedStateHandle ->
        viewModelFactory.assist(savedStateHandle)
    }

    private val backClickableDelegate by backClickableDelegate()
    /**
     * Passes the child fragment manager to the handler's dismissOrFallback helper, with the back
     * delegate as the fallback.
     */
    override fun onBackPressed() = payNowActionHandler.dismissOrFallback(childFragmentManager) {
        backClickableDelegate.onBackPressed()
    }

    override fun onCommand(action: ProductListView) {
        payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which restores child fragments, so this setup is in place
        // before they are created.
        componentViewModel.render(this)
        super.onCreate(savedInstanceState)
        initFullScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The animation helper supplies the root view, and the Compose screen is added as its
        // child; onDestroyView clears the helper after the view is torn down.
        val rootView = animationHelper.createRootView(requireContext())
        rootView.addView(
            composeView {
                Screen(viewModel = viewModel)
            }
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animationHelper.clear()
    }

    companion object {

        fun newInstance(args: MerchantDetailsFeature.Args): MerchantDetailsFragment = MerchantDetailsFragment().apply {
            // Uses the same "args" key that the args delegate reads back.
            arguments = bundleOf("args" to args)
        }
    }
}
