/*
 * Shows the merchants of one subscription as a searchable grid and switches among shimmer, list
 * and error states when the presenter calls back. The component is created as a ViewModel from the
 * fragment arguments and a ParentComponent found on the parent fragment or the activity. The
 * presenter comes from that same component, and onCreate injects fields from it. User input goes
 * to the presenter: search text, retry, paging, and back presses. The presenter answers through
 * showItems, showShimmer or showError.
 */
package app.subscription2

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.events.SubscriptionMerchantsSearchFocused
import app.analytics.track
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewLifecycleProperty
import app.card.viewBoundValue
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import com.ixbevex.wallet.utils.ErrorViewBinder
import app.navigation8.toRoute
import app.route.AppScreen
import app.subscriptions.SubscriptionsAdapter
import app.subscriptions.setupFlexboxLayout
import app.theme3.ActionLabel
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import app.core.args.ViewDebouncer
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionMerchantsBinding
import app.subscription2.SubscriptionMerchantsFeature.Arguments
import app.subscription2.SubscriptionMerchantsFeature.ParentComponent
import app.subscription2.SubscriptionMerchantsFeature.SubscriptionMerchantsFragmentBase
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import view.ItemsView

class SubscriptionMerchantsFragment : BaseFragment(), ItemsView {

    @Inject lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int = R.layout.fragment_wallet_subscription_merchants

    /**
     * createComponent runs only when the ViewModelStore has no component yet, so a recreated
     * fragment reuses the existing one.
     */
    private val component: SubscriptionMerchantsFragmentBase by viewModels {
        viewModelFactoryOf { createComponent() }
    }

    private val presenter by moxyPresenter { component.providePresenter() }

    private val binding by viewBoundValue { FragmentWalletSubscriptionMerchantsBinding.bind(requireView()) }

    /**
     * Reads the arguments under the class's qualified name, which is the key newInstance writes.
     * It throws if the bundle or the entry is missing.
     */
    private val args: Arguments by ReadOnlyProperty { thisRef: Fragment, _: KProperty<*> ->
        val bundle = thisRef.requireArguments()
        val key = Arguments::class.qualifiedName!!
        BundleCompat.getParcelable(bundle, key, Arguments::class.java)!!
    }

    private val actionDelayer: ViewDebouncer by viewLifecycleProperty()

    /**
     * The adapter's paging and retry callbacks go straight to the presenter.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        SubscriptionsAdapter(
            loadMoreCallback = presenter::loadMore,
            onRetryClicked = presenter::onRetryClicked
        )
    }

    /**
     * Throws if neither the parent fragment nor the activity exposes a ParentComponent.
     */
    private fun createComponent(): SubscriptionMerchantsFragmentBase {
        val factory = DaggerSubscriptionMerchantsFeature_SubscriptionMerchantsFragmentBase.factory()
        val fragmentArgs = args
        // The parent component comes from the parent fragment first, then from the activity.
        val parentComponent = (parentFragment as? ComponentProvider)?.component as? ParentComponent
            ?: (activity as? ComponentProvider)?.component as? ParentComponent
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return factory.create(fragmentArgs, parentComponent)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so fields such as uiLocalizator are set before
        // the base class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            walletSubscriptionMerchantsToolbar.setOnBackClick()
            emptyText.text = args.subscriptionName
            // The merchant count is formatted through the localizator rather than shown with a
            // plain toString.
            titleText.text = uiLocalizator.formatInt(args.merchantCount)

            searchField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    track(SubscriptionMerchantsSearchFocused)
                }
            }

            // On every edit, the clear icon becomes clickable only when text is present, and the
            // presenter receives the text, or null when the editable is null.
            searchField.addTextChangedListener(
                afterTextChanged = { editable ->
                    imageView.isClickable = !editable.isNullOrEmpty()
                    presenter.onSearchTextChanged(editable?.toString())
                }
            )

            // Clearing the field fires the watcher above, which disables the icon and sends an
            // empty search to the presenter.
            imageView.setDebouncedClickListener {
                searchField.text = null
            }
            // Sets the initial clickability from the current text, because the watcher reacts only
            // to later changes.
            imageView.isClickable = !searchField.text.isNullOrEmpty()

            // Removing the item animator turns off change animations when the list is replaced.
            walletSubscriptionMerchantsRecycler.itemAnimator = null
            walletSubscriptionMerchantsRecycler.adapter = adapter
            walletSubscriptionMerchantsRecycler.setupFlexboxLayout()

            walletSubscriptionMerchantsErrorView.setAction(ActionLabel.TRY_AGAIN) { presenter.onRetryClicked() }
        }
    }

    override suspend fun check() = toRoute(AppScreen.SUBSCRIPTIONS_MERCHANTS)

    /**
     * showItems, showShimmer and showError each leave exactly one of shimmer, list and error
     * container visible.
     */
    override fun showItems(merchants: List<Any?>) {
        adapter.setItems(merchants)

        with(binding) {
            walletSubscriptionMerchantsShimmer.isVisible = false
            walletSubscriptionMerchantsRecycler.isVisible = true
            walletSubscriptionMerchantsErrorViewContainer.isVisible = false
        }
    }

    override fun showShimmer() {
        with(binding) {
            walletSubscriptionMerchantsShimmer.isVisible = true
            walletSubscriptionMerchantsRecycler.isVisible = false
            walletSubscriptionMerchantsErrorViewContainer.isVisible = false
        }
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        // Unlike the other two states, the switch to the error view is posted through
        // actionDelayer instead of running at once.
        actionDelayer.post {
            with(binding) {
                walletSubscriptionMerchantsShimmer.isVisible = false
                walletSubscriptionMerchantsRecycler.isVisible = false
                walletSubscriptionMerchantsErrorViewContainer.isVisible = true
                errorViewBinder.bindView(walletSubscriptionMerchantsErrorView)
            }
        }
    }

    companion object {

        fun newInstance(fragmentArgs: Arguments): SubscriptionMerchantsFragment =
            SubscriptionMerchantsFragment().apply {
                arguments = Bundle(1).apply {
                    // The key is the same qualified name the args delegate reads.
                    putParcelable(Arguments::class.qualifiedName, fragmentArgs)
                }
            }
    }
}
