/*
 * Shows the wallet balance, a subscriptions card and transactions as the BalanceView that a Moxy
 * WalletTabPresenter drives. newInstance stores the entry point in the arguments, and walletSource
 * reads it back. The view model is built on first use through a custom factory and hands out the
 * presenter. The presenter switches the screen between shimmer, content and error views, while the
 * click and refresh listeners send user actions back to it. Both lateinit fields must be assigned
 * before the view is created, because the adapter and the balance binding read them.
 */
package wallet.tab

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.balance.BalanceView
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.coreentity.entity.wallet.Balance
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import authcode.ArgumentDelegate
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletTabBinding
import com.ixbevex.wallet.presentation.wallet.WalletTabPresenter
import analytics2.ValueSource
import error.ErrorMapper
import app.card.getColorStateListCompat
import app.card.setDebouncedClickListener
import app.card.setDebouncedMenuItemClick
import app.card.viewBoundValue
import app.card.viewLifecycleProperty
import com.ixbevex.wallet.ui.wallet.transactionlist.mapper.WalletTransactionListItemsMapper
import moxy.ktx.moxyPresenter
import app.navigation8.toRoute
import app.resources.ColorIds
import app.route.AppScreen
import app.theme3.ActionLabel
import theme.showErrorMessage
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionsAdapter
import ui.BaseFragment
import app.ui.DateFormatter

class WalletTabFragment : BaseFragment(), BalanceView {

    companion object {

        private const val ARG_WALLET_SOURCE = "arg_wallet_source"

        fun newInstance(entryPoint: WalletSource?): WalletTabFragment {
            return WalletTabFragment().apply {
                arguments = bundleOf(
                    ARG_WALLET_SOURCE to entryPoint,
                )
            }
        }

    }

    /**
     * Missing arguments or a missing entry give null. A stored value of any other type throws
     * ClassCastException instead of being read as null.
     */
    private val walletSource by ArgumentDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_WALLET_SOURCE)
        if (value != null && value !is WalletSource) {
            throw ClassCastException("Property $ARG_WALLET_SOURCE has different class type")
        }
        value as WalletSource?
    }

    /**
     * The factory ignores modelClass and casts whatever createViewModel returns, so it only suits
     * the single WalletTabViewModel type requested here.
     */
    private val viewModel by viewModels<WalletTabFactory.WalletTabViewModel> {
        object : ViewModelProvider.Factory {

            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                return createViewModel() as T
            }

        }
    }

    private val presenter by moxyPresenter { providePresenter() }

    override val layoutRes = R.layout.fragment_wallet_tab

    override suspend fun check() = AppScreen.WALLET.toRoute()

    private val binding by viewBoundValue { FragmentWalletTabBinding.bind(requireView()) }

    private val actionDelayer by viewLifecycleProperty()

    private val listAdapter by lazy { createListAdapter() }

    /**
     * This class never assigns these fields. Reading one before it is set throws
     * UninitializedPropertyAccessException, and createListAdapter and showBalance both read them.
     */
    lateinit var walletTransactionListItemsMapper: WalletTransactionListItemsMapper

    lateinit var uiLocalizator: DateFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching viewModel here creates it, via the component lookup, and attaches this fragment
        // before the base class's onCreate runs.
        viewModel.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findItem returns null when the menu lacks the item, and tinting is then skipped.
        binding.toolbar.menu.findItem(R.id.openWalletSection)?.let {
            val iconTint = requireContext().getColorStateListCompat(ColorIds.toolbarIconTint)
            MenuItemCompat.setIconTintList(it, iconTint)
        }
        // Only openWalletSection is reported as handled with true. Any other item returns false
        // and stays unhandled.
        binding.toolbar.setDebouncedMenuItemClick {
            when (it.itemId) {
                R.id.openWalletSection -> presenter.openWalletSection()
                else -> return@setDebouncedMenuItemClick false
            }
            return@setDebouncedMenuItemClick true
        }
        binding.swipeRefresh.setOnRefreshListener { presenter.refresh() }
        binding.walletTopUpButton.setDebouncedClickListener { presenter.openWithdraw() }
        binding.walletSubscriptionsCardContent.setDebouncedClickListener { presenter.openTransfer() }
        binding.walletViewAllTitleTextView.setDebouncedClickListener { presenter.openRequest() }
        binding.walletErrorView.bindAction(ActionLabel.TRY_AGAIN) { presenter.retry() }
        // listAdapter is lazy and lives as long as the fragment, so a recreated view reuses the
        // same adapter instance.
        binding.walletTransactionsRecyclerView.adapter = listAdapter
        binding.walletBalanceView.registerLifecycle(viewLifecycleOwner)
        showErrorMessage(binding.transactionsErrorView)
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the destroyed RecyclerView's reference to it, since the
        // adapter outlives the view.
        binding.walletTransactionsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        presenter.openAddFunds()
    }

    override fun showBalance(
        balance: Balance,
        hasSubscriptions: Boolean,
        transactions: List<WalletTransaction>,
    ) {
        binding.walletShimmer.isVisible = false
        binding.walletContent.isVisible = true
        binding.walletErrorView.isVisible = false
        binding.walletSubscriptionsCardView.isVisible = hasSubscriptions
        binding.walletBalanceView.bindBalance(uiLocalizator, balance)
        // An empty list shows transactionsErrorView and hides the list and the view-all title, and
        // setItems still receives the empty list.
        updateTransactionsVisibility(transactions.isNotEmpty())
        listAdapter.setItems(transactions)
    }

    override fun showContent() {
        // This is the loading state: the shimmer shows while the content and error views are
        // hidden.
        binding.walletShimmer.isVisible = true
        binding.walletContent.isVisible = false
        binding.walletErrorView.isVisible = false
    }

    override fun showRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    override fun showPage(errorViewBinder: ErrorMapper) {
        // The error binding is handed to actionDelayer.post instead of being applied within this
        // call.
        actionDelayer.post { bindErrorView(errorViewBinder) }
    }

    private fun bindErrorView(error: ErrorMapper) {
        binding.walletShimmer.isVisible = false
        binding.walletContent.isVisible = false
        binding.walletErrorView.isVisible = true
        error.bindView(binding.walletErrorView)
    }

    private fun updateTransactionsVisibility(hasTransactions: Boolean) {
        binding.transactionsErrorView.isVisible = hasTransactions.not()
        binding.walletViewAllTitleTextView.isVisible = hasTransactions
        binding.walletTransactionsRecyclerView.isVisible = hasTransactions
    }

    private fun providePresenter(): WalletTabPresenter {
        return viewModel.providePresenter()
    }

    private fun createListAdapter(): WalletTransactionsAdapter {
        return WalletTransactionsAdapter(
            context = requireContext(),
            itemsMapper = walletTransactionListItemsMapper,
            uiLocalizator = uiLocalizator,
            onTransactionClick = presenter::onShowTransaction,
        )
    }

    // The parent component is taken from the parent fragment first, then from the activity.
    private fun createViewModel(): WalletTabFactory.WalletTabViewModel {
        val factory = WalletTabComponentProvider.factory()
        val source = walletSource
        // Each provide() result goes through a safe cast. A parent whose value isn't a
        // WalletTabComponent therefore falls through to the activity, and the exception fires only
        // when neither fits.
        val component = (parentFragment as? ValueSource)?.provide() as? WalletTabFactory.WalletTabComponent
            ?: (activity as? ValueSource)?.provide() as? WalletTabFactory.WalletTabComponent
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return factory.create(source, component)
    }

}
