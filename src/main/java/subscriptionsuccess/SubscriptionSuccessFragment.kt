/*
 * Shows the result of a subscription change in one of three exclusive modes, success, loading or
 * error, as the presenter calls the SubscriptionSuccessView methods. On creation the fragment
 * reads its Args from the arguments bundle and builds a SubscriptionSuccessScreen ViewModel with a
 * ParentComponent found on its parent fragment or activity. That screen then injects the fragment,
 * and the Moxy presenter is taken from the same ViewModel. Clicks, retries and back presses are
 * forwarded to the presenter, which in turn drives the show methods below.
 */
package subscriptionsuccess

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.navigation8.toRoute
import app.resources.ResourceIds
import app.resources.StyleIds
import app.route.AppScreen
import app.theme3.ActionLabel
import ui.BaseFragment
import app.ui.DateFormatter
import analytics2.ValueSource
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionSuccessBinding
import com.ixbevex.wallet.presentation.subscriptions.success.SubscriptionPaymentSuccessPresenter
import moxy.ktx.MoxyKtxDelegate
import java.math.BigDecimal
import java.time.Instant
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import errors.ErrorMapper
import views.SubscriptionSuccessView
import subscriptions.flow.Layouts
import subscriptionsuccess.SubscriptionSuccessFeature.Args
import subscriptionsuccess.SubscriptionSuccessFeature.ParentComponent
import subscriptionsuccess.SubscriptionSuccessFeature.SubscriptionSuccessScreen
import subscriptionsuccess.SubscriptionSuccessFeature.SuccessState

class SubscriptionSuccessFragment : BaseFragment(), SubscriptionSuccessView {

    companion object {
        fun newInstance(args: Args): Fragment {
            return SubscriptionSuccessFragment().apply {
                // Args are stored under the class's simple name, which is the same key
                // ArgsProperty reads, so changing one side alone would break the lookup.
                arguments = Bundle(1).apply {
                    putParcelable(Args::class.simpleName, args)
                }
            }
        }
    }

    @Inject
    lateinit var uiLocalizator: DateFormatter

    /**
     * The ViewModel is created lazily on first access, and the factory calls createComponent, so
     * arguments and a ParentComponent must already be available at that point.
     */
    private val viewModel by viewModels<SubscriptionSuccessScreen>{
        viewModelFactoryOf { createComponent(this) }
    }

    override val themeResId: Int = Layouts.fragmentWalletSubscriptionSuccess

    private val binding by viewBoundValue { createBinding(this) }
    private val args by ArgsProperty

    /**
     * The presenter is not built here: providePresenter returns the one owned by the ViewModel,
     * and it is registered under the presenter class name plus ".presenter".
     */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate, SubscriptionPaymentSuccessPresenter::class.java.name + ".presenter"
    ) { providePresenter() }

    override suspend fun check(): AppScreen? {
        return AppScreen.SUBSCRIPTIONS_STATE.toRoute()
    }

    /**
     * A back press calls onClose, while the button set up below calls onCloseClicked.
     */
    override fun onBackPressed() {
        presenter.onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Accessing viewModel here creates the screen and fills uiLocalizator before the base
        // class's onCreate runs.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backToSubscriptionsButton.setDebouncedClickListener { presenter.onCloseClicked() }
        binding.walletSubscriptionSuccessErrorView.setRetryAction(ActionLabel.TRY_AGAIN, presenter::onRetryClicked)
    }

    override fun showSuccessState(
        successState: SuccessState,
        subscriptionName: String,
        expireAtQuantityCost: Instant?,
        autoProlongateQuantityCost: BigDecimal?,
        id: Int?,
    ) {
        // Switches to the success mode, with the success views visible and the loading group and
        // error view hidden.
        setSuccessVisible(true)
        binding.walletSubscriptionSuccessLoadingGroup.visibility = View.GONE
        binding.walletSubscriptionSuccessErrorView.visibility = View.GONE

        when (successState) {
            SuccessState.UNSUBSCRIBE -> {
                binding.subscriptionStateSuccessTitleTextView.setText(ResourceIds.unsubscribeSuccessTitle)
                binding.subscriptionStateSuccessSubtitleTextView.text = resources.getString(ResourceIds.unsubscribeSuccessSubtitle, subscriptionName)
            }

            // RENEW shows the same title and subtitle as SUBSCRIBE. In both cases, when
            // expireAtQuantityCost is null the subtitle keeps whatever text it already had.
            SuccessState.RENEW -> {
                binding.subscriptionStateSuccessTitleTextView.setText(ResourceIds.subscribeSuccessTitle)
                expireAtQuantityCost?.let {
                    binding.subscriptionStateSuccessSubtitleTextView.text = resources.getString(ResourceIds.subscribeSuccessSubtitle,
                        subscriptionName,
                        uiLocalizator.formatDayWithDefaults(it))
                }
            }

            SuccessState.SUBSCRIBE -> {
                binding.subscriptionStateSuccessTitleTextView.setText(ResourceIds.subscribeSuccessTitle)
                expireAtQuantityCost?.let {
                    binding.subscriptionStateSuccessSubtitleTextView.text =
                        resources.getString(ResourceIds.subscribeSuccessSubtitle, subscriptionName, uiLocalizator.formatDayWithDefaults(it))
                }
            }

            SuccessState.UPGRADE -> {
                binding.subscriptionStateSuccessTitleTextView.setText(ResourceIds.upgradeSuccessTitle)
                binding.subscriptionStateSuccessSubtitleTextView.text =  resources.getString(ResourceIds.upgradeSuccessSubtitle, subscriptionName)
            }
        }

        // The price line is filled only when the state is not UNSUBSCRIBE and both the cost and
        // the id are present. The id selects the plural form and is also the first format
        // argument, so an id of 3 picks the form for 3 and passes 3 along with the formatted
        // amount. Otherwise the price view keeps its previous text while staying visible.
        if (successState != SuccessState.UNSUBSCRIBE && autoProlongateQuantityCost != null && id != null) {
            binding.subscriptionStateSuccessPriceTextView.text = resources.getQuantityString(StyleIds.subscriptionPrice, id, id, uiLocalizator.formatAmount(autoProlongateQuantityCost))
        }
    }

    override fun showLoading() {
        setSuccessVisible(false)
        binding.walletSubscriptionSuccessLoadingGroup.visibility = View.VISIBLE
        binding.walletSubscriptionSuccessErrorView.visibility = View.GONE
    }

    /**
     * The mapper fills the error view only after that view has been made visible.
     */
    override fun showError(binder: ErrorMapper) {
        setSuccessVisible(false)
        binding.walletSubscriptionSuccessLoadingGroup.visibility = View.GONE
        binding.walletSubscriptionSuccessErrorView.visibility = View.VISIBLE
        binder.bindView(binding.walletSubscriptionSuccessErrorView)
    }

    /**
     * Toggles the four success views together, while each show method sets the loading group and
     * error view on its own.
     */
    private fun setSuccessVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.doneImageView.visibility = visibility
        binding.subscriptionStateSuccessSubtitleTextView.visibility = visibility
        binding.subscriptionStateSuccessPriceTextView.visibility = visibility
        binding.subscriptionStateSuccessTitleTextView.visibility = visibility
    }

    private fun providePresenter(): SubscriptionPaymentSuccessPresenter = viewModel.presenter

    private fun createComponent(fragment: SubscriptionSuccessFragment): SubscriptionSuccessScreen {
        val factory = SubscriptionSuccessComponentProvider.provideScreenFactory()
        val args = fragment.args
        // Looks for the ParentComponent on the parent fragment first and then on the activity. A
        // host counts only if it is a ValueSource whose provide() returns a ParentComponent, and
        // if neither host qualifies, the lookup throws.
        val parent = when (val p = fragment.parentFragment) {
            is ValueSource -> p.provide() as? ParentComponent
            else -> null
        } ?: when (val a = fragment.activity) {
            is ValueSource -> a.provide() as? ParentComponent
            else -> null
        } ?: throw Exception("ParentComponent not provided for ${fragment::class.java.name}")
        return factory.create(args, parent)
    }

    private fun createBinding(fragment: SubscriptionSuccessFragment): FragmentWalletSubscriptionSuccessBinding {
        // requireView throws if it is called while the fragment has no view, so the binding can
        // only be used while the view exists.
        return FragmentWalletSubscriptionSuccessBinding.bind(fragment.requireView())
    }

    private object ArgsProperty : ReadOnlyProperty<Fragment, Args> {
        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>,
        ): Args {
            // Both requireArguments and the final !! throw, either when no arguments bundle is set
            // or when the bundle holds no Args under the expected key.
            val bundle = thisRef.requireArguments()
            val key = Args::class.simpleName!!
            return BundleCompat.getParcelable(bundle, key, Args::class.java)!!
        }
    }
}
