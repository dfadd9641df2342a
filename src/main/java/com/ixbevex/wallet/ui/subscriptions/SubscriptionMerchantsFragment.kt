/*
 * Shows one subscription's merchants: a header built from the launch arguments, a search field and
 * a paged list, with a shimmer placeholder and an error view as alternative states. The arguments
 * are written by create into the fragment's Bundle and read back by args. The Dagger component is
 * kept in the fragment's ViewModelStore and provides the Moxy presenter. The presenter drives the
 * screen through showShimmer, showItems and showError, and receives back, search, paging and retry
 * events from the views and the adapter.
 */
package com.ixbevex.wallet.ui.subscriptions

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackTappedUponSearchEvent
import com.ixbevex.coredi.ComponentOwner
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionMerchantsBinding
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantItem
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantsPresenter
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantsView
import com.ixbevex.wallet.ui.subscriptions.merchants.SubscriptionsMerchantsAdapter
import com.ixbevex.wallet.ui.subscriptions.merchants.configureForMerchantsList
import com.ixbevex.wallet.utils.ErrorViewBinder
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import moxy.ktx.moxyPresenter

/**
 * Screen listing the merchants of a subscription, with a search field and a
 * paged list that falls back to an error state with a retry action.
 */
class SubscriptionMerchantsFragment : BaseFragment(), SubscriptionMerchantsView {

    /**
     * Set by component.inject in onCreate, so reading it before then throws.
     */
    @Inject
    lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int get() = R.layout.fragment_wallet_subscription_merchants

    // The feature dependencies come from the parent fragment or, failing that, the activity.
    private val component: SubscriptionMerchantsFeature.Component by createViewModelLazy(
        SubscriptionMerchantsFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds the component, so this cast
                 * holds only because the lazy above asks for the Component class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerSubscriptionMerchantsFeature_Component.factory().create(
                        args,
                        (parentFragment as? ComponentOwner)?.component as? SubscriptionMerchantsFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? SubscriptionMerchantsFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for " +
                                    this@SubscriptionMerchantsFragment.javaClass.name
                            ),
                    ) as VM
            }
        },
    )

    /**
     * Built from the component, so the first access also creates the component if the lazy has not
     * already done so.
     */
    internal val presenter: SubscriptionMerchantsPresenter by moxyPresenter { component.presenter }

    /**
     * The bind call uses requireView, which throws when the fragment has no view, so use this only
     * while the view exists.
     */
    private val binding: FragmentWalletSubscriptionMerchantsBinding by viewBindings {
        FragmentWalletSubscriptionMerchantsBinding.bind(requireView())
    }

    /**
     * The Bundle is read on each access. The key must match the one used in create, and the !! and
     * cast fail if the fragment was not built through create.
     */
    private val args: SubscriptionMerchantsFeature.Arguments by ReadOnlyProperty<Fragment, SubscriptionMerchantsFeature.Arguments> { thisRef, _ ->
        thisRef.requireArguments()
            .getParcelable<Parcelable>(SubscriptionMerchantsFeature.Arguments::class.qualifiedName)!!
            as SubscriptionMerchantsFeature.Arguments
    }

    /**
     * Defers rendering of the error state.
     */
    private val actionDelayer: ActionDelayer by actionDelayer()

    /**
     * Created once per fragment instance, so it is reused when the view is recreated. The two
     * callbacks send paging and in-list retry requests to the presenter.
     */
    private val merchantsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SubscriptionsMerchantsAdapter(
            presenter::loadMore,
            presenter::onRetryClicked,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so uiLocalizator is set before the base class's
        // own creation steps run.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            walletSubscriptionMerchantsToolbar.setThrottledNavigationOnClickListener {
                onBackPressed()
            }
            walletSubscriptionMerchantsSubscriptionName.text = args.subscriptionName
            // Shows the total passed in the arguments, so it does not change when a search narrows
            // the list.
            walletSubscriptionMerchantsCount.text = uiLocalizator.formatNumber(args.totalMerchantsCount)
            // Each change of the search text is passed on to the presenter.
            walletSubscriptionMerchantsSearchText.apply {
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Fires each time the field gains focus, not only the first time.
                        Analytics.trackTappedUponSearchEvent()
                    }
                }
                doAfterTextChanged {
                    // The clear button reacts to taps only when there is text: typing "a" enables
                    // it, and deleting that "a" disables it again.
                    walletSubscriptionMerchantsSearchClear.isClickable = !it.isNullOrEmpty()
                    presenter.onSearchQueryChanged(it?.toString())
                }
            }
            walletSubscriptionMerchantsSearchClear.setThrottledClickListener {
                // Clearing the text triggers the watcher above, so the presenter gets an empty
                // query and the clear button is disabled.
                walletSubscriptionMerchantsSearchText.text = null
            }
            // The watcher runs only on later changes, so the starting state is set here from the
            // current text.
            walletSubscriptionMerchantsSearchClear.isClickable =
                !walletSubscriptionMerchantsSearchText.text.isNullOrEmpty()
            walletSubscriptionMerchantsRecycler.adapter = merchantsAdapter
            // Removes item animations, so lists passed to setItems are shown without animated
            // transitions.
            walletSubscriptionMerchantsRecycler.itemAnimator = null
            walletSubscriptionMerchantsRecycler.configureForMerchantsList()
            walletSubscriptionMerchantsErrorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN) {
                presenter.onRetryClicked()
            }
        }
    }

    /**
     * The shimmer, list and error container are mutually exclusive: each show method makes exactly
     * one of them visible.
     */
    override fun showShimmer() {
        with(binding) {
            walletSubscriptionMerchantsShimmer.isVisible = true
            walletSubscriptionMerchantsRecycler.isVisible = false
            walletSubscriptionMerchantsErrorViewContainer.isVisible = false
        }
    }

    override fun showItems(merchants: List<SubscriptionMerchantItem>) {
        merchantsAdapter.setItems(merchants)
        with(binding) {
            walletSubscriptionMerchantsShimmer.isVisible = false
            walletSubscriptionMerchantsRecycler.isVisible = true
            walletSubscriptionMerchantsErrorViewContainer.isVisible = false
        }
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        // Only the error state goes through the delayer. The shimmer and the list are shown at
        // once.
        actionDelayer.set {
            with(binding) {
                walletSubscriptionMerchantsShimmer.isVisible = false
                walletSubscriptionMerchantsRecycler.isVisible = false
                walletSubscriptionMerchantsErrorViewContainer.isVisible = true
                errorViewBinder.bindView(walletSubscriptionMerchantsErrorView)
            }
        }
    }

    override fun onBackPressed() {
        // The toolbar arrow also calls this, so both kinds of back navigation are handled by the
        // presenter.
        presenter.onBackClicked()
    }

    companion object {
        /**
         * Stores the arguments under the qualified class name that args reads back. The Bundle is
         * sized for this single entry.
         */
        fun create(fragmentArgs: SubscriptionMerchantsFeature.Arguments) =
            SubscriptionMerchantsFragment()
                .also {
                    it.arguments = Bundle(1).apply {
                        putParcelable(
                            SubscriptionMerchantsFeature.Arguments::class.qualifiedName,
                            fragmentArgs as Parcelable,
                        )
                    }
                }
    }
}
