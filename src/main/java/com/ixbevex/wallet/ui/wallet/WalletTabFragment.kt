/*
 * Renders the wallet tab: a balance view, an optional subscriptions card and a list of recent
 * transactions, and forwards every user action to a Moxy presenter implementing the logic. The
 * presenter drives the screen through the WalletTabView callbacks, switching between a shimmer,
 * the content and an error view, plus a swipe-refresh spinner. A Dagger component is built lazily
 * and held as a ViewModel in this fragment's own store. The component supplies both the presenter
 * and the injected fields, so it must inject in onCreate before anything reads those fields.
 */
package com.ixbevex.wallet.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.wallet.Balance
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.actionDelayer
import app.di.providers.setVisible
import com.ixbevex.coreui.utils.extensions.getCompatColorStateList
import com.ixbevex.toyou.android.utils.makeGone
import com.ixbevex.toyou.android.utils.makeVisible
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.showNoTransactions
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletTabBinding
import com.ixbevex.wallet.presentation.wallet.WalletTabPresenter
import com.ixbevex.wallet.presentation.wallet.WalletTabView
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionsAdapter
import com.ixbevex.wallet.ui.wallet.transactionlist.mapper.WalletTransactionListItemsMapper
import com.ixbevex.wallet.utils.ErrorViewBinder
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class WalletTabFragment : BaseFragment(), WalletTabView {
    override val layoutRes: Int = R.layout.fragment_wallet_tab

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var walletTransactionListItemsMapper: WalletTransactionListItemsMapper

    /**
     * Read from the arguments under ARG_WALLET_SOURCE as written by create; it is null when null
     * was passed.
     */
    private val walletSource: WalletSource? by argument(ARG_WALLET_SOURCE)

    /**
     * Stored in this fragment's ViewModelStore, so the factory runs once per store, not on every
     * view recreation. Its dependencies come from findComponentDependencies, which throws when
     * neither the parent fragment nor the activity supplies them.
     */
    private val component: WalletTabFeature.Component by createViewModelLazy(
        viewModelClass = WalletTabFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerWalletTabFeature_Component.factory().create(
                        walletSource = walletSource,
                        dependencies = findComponentDependencies(),
                    ) as VM
            }
        },
    )

    /**
     * The presenter instance is taken from the Dagger component rather than constructed here.
     */
    private val presenter by moxyPresenter { component.presenter }

    /**
     * Bound to requireView, so it is usable only while a view exists, between onViewCreated and
     * onDestroyView.
     */
    private val binding: FragmentWalletTabBinding by viewBindings {
        FragmentWalletTabBinding.bind(requireView())
    }

    /**
     * Created on first use and kept for the fragment's lifetime, across view recreations. It needs
     * the injected mapper and localizator, so it must not be touched before component.inject runs.
     * Tapping a transaction calls presenter.onShowTransaction.
     */
    private val transactionsAdapter: WalletTransactionsAdapter by lazy {
        WalletTransactionsAdapter(
            context = requireContext(),
            mapper = walletTransactionListItemsMapper,
            uiLocalizator = uiLocalizator,
            onShowTransaction = presenter::onShowTransaction
        )
    }

    private val actionDelayer: ActionDelayer by actionDelayer()

    // Looks up the feature dependencies in the parent fragment first, then in the activity.
    private fun findComponentDependencies(): WalletTabFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? WalletTabFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? WalletTabFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are set before any
        // base-class setup that might read them.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        // If the toolbar menu has no FAQ item, the tint step is skipped.
        binding.walletToolbar.menu.findItem(R.id.itemFaq)?.let { item ->
            MenuItemCompat.setIconTintList(
                item,
                requireContext().getCompatColorStateList(com.ixbevex.coreui.R.color.cerulean)
            )
        }

        // Returns true, marking the click as handled, only for the FAQ item; any other item
        // returns false.
        binding.walletToolbar.setThrottledOnMenuItemClickListener {
            when (it.itemId) {
                R.id.itemFaq -> {
                    presenter.onOpenFAQClicked()
                    true
                }
                else -> false
            }
        }

        // The spinner is turned off only when the presenter calls showRefreshing(false).
        binding.walletSwipeRefresh.setOnRefreshListener {
            presenter.onRefreshRequested()
        }

        binding.walletTopUpButton.setThrottledClickListener {
            presenter.onTopUpClicked()
        }
        binding.walletSubscriptionsCardContent.setThrottledClickListener {
            presenter.onSubscriptionsClicked()
        }
        binding.walletViewAllTitleTextView.setThrottledClickListener {
            presenter.onTransactionsClicked()
        }

        binding.walletErrorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN) {
            presenter.onRetryClicked()
        }

        // The adapter outlives the view, so it is reattached here on every view creation.
        binding.walletTransactionsRecyclerView.adapter = transactionsAdapter
        // Tied to the view lifecycle, not the fragment's, so it follows view destruction and
        // recreation.
        binding.walletBalanceView.registerLifecycle(viewLifecycleOwner)

        // Prepares the empty-transactions state once; setTransactionState only toggles its
        // visibility afterwards.
        binding.transactionsErrorView.showNoTransactions()
    }

    override fun onDestroyView() {
        // Detaching lets the old RecyclerView be released while the lazily created adapter stays
        // with the fragment.
        binding.walletTransactionsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Each state method makes exactly one of shimmer, content and error visible and hides the
     * other two.
     */
    override fun showShimmer() {
        binding.apply {
            walletShimmer.makeVisible()
            walletContent.makeGone()
            walletErrorView.makeGone()
        }
    }

    override fun showData(
        balance: Balance,
        showSubscriptions: Boolean,
        transactions: List<WalletTransaction>,
    ) {
        val binding = binding

        binding.apply {
            walletShimmer.makeGone()
            walletContent.makeVisible()
            walletErrorView.makeGone()
            walletSubscriptionsCardView.setVisible(showSubscriptions)
        }

        // The balance is bound even when the transaction list is empty.
        binding.walletBalanceView.bindBalance(uiLocalizator, balance)

        // With an empty list, the empty-state view shows, while the "view all" title and the list
        // are hidden; the adapter still receives the empty list.
        setTransactionState(transactions.isNotEmpty())

        transactionsAdapter.setTransactions(transactions)
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        // Unlike showShimmer and showData, the error state is applied through actionDelayer
        // instead of directly.
        actionDelayer.set {
            binding.apply {
                walletShimmer.makeGone()
                walletContent.makeGone()
                walletErrorView.makeVisible()

                // The binder decides the error view's text and actions; its TRY_AGAIN action was
                // wired to onRetryClicked in onViewCreated.
                errorViewBinder.bindView(walletErrorView)
            }
        }
    }

    override fun showRefreshing(isShowRefreshing: Boolean) {
        binding.walletSwipeRefresh.isRefreshing = isShowRefreshing
    }

    private fun setTransactionState(isShowTransactions: Boolean) {
        val binding = binding

        binding.apply {
            // One flag drives all three views, so the empty state and the list are never visible
            // together.
            transactionsErrorView.setVisible(!isShowTransactions)
            walletViewAllTitleTextView.setVisible(isShowTransactions)
            walletTransactionsRecyclerView.setVisible(isShowTransactions)
        }
    }

    companion object {
        private const val ARG_WALLET_SOURCE = "arg_wallet_source"

        /**
         * The source is put into the arguments bundle, so the fragment can read it back after
         * being recreated from saved state.
         */
        fun create(walletSource: WalletSource?): WalletTabFragment =
            WalletTabFragment().apply {
                arguments = bundleOf(ARG_WALLET_SOURCE to walletSource)
            }
    }
}
