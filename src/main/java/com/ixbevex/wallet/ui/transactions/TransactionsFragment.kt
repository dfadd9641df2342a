/*
 * A fragment that shows the wallet's full transaction history and acts as the Moxy view of
 * TransactionsPresenter. It builds its Dagger feature component inside a ViewModel and injects its
 * fields from it in onCreate. onViewCreated then wires swipe-to-refresh, the toolbar, the retry
 * button and a paging adapter to presenter callbacks. The presenter decides what is on screen
 * through the show* methods, which switch between an error view, a loading shimmer and the list.
 * Dialogs opened on the child fragment manager report back through executeFeatureAction, which
 * hands their results to the presenter.
 */
package com.ixbevex.wallet.ui.transactions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.ui.HostFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.showNoTransactions
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentTransactionsBinding
import com.ixbevex.wallet.presentation.transactions.TransactionsEmptyListWarning
import com.ixbevex.wallet.presentation.transactions.TransactionsPresenter
import com.ixbevex.wallet.presentation.transactions.TransactionsView
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature
import com.ixbevex.wallet.ui.transactions.transactionslist.WalletTransactionsPagingAdapter
import com.ixbevex.wallet.ui.wallet.transactionlist.TransactionsLoadingState
import com.ixbevex.wallet.ui.wallet.transactionlist.mapper.WalletTransactionListItemsMapper
import com.ixbevex.wallet.utils.ErrorViewBinder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.util.Calendar
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

internal class TransactionsFragment : HostFragment(),
    TransactionsView {

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var walletTransactionListItemsMapper: WalletTransactionListItemsMapper

    override val layoutRes: Int = R.layout.fragment_transactions

    // Dependencies come from the parent fragment, falling back to the activity.
    private val featureComponent by viewModels<TransactionsFeature.Component> {
        // The factory ignores modelClass and casts the component to T unchecked. Because
        // viewModels keeps the result in this fragment's ViewModelStore, the same component
        // survives configuration changes.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // If neither the parent fragment nor the activity exposes a component implementing
                // Dependencies, this throws. That happens on the first access to featureComponent,
                // which is the inject call in onCreate.
                return DaggerTransactionsFeature_Component
                    .factory()
                    .create(
                        (parentFragment as? ComponentOwner)
                            ?.component as? TransactionsFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component
                                    as? TransactionsFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for ${this@TransactionsFragment.javaClass.name}"
                            )
                    ) as T
            }
        }
    }

    override val component: Any?
        get() = getComponent()

    /**
     * Both component and getComponent return the single ViewModel-held instance, so child dialogs
     * looking it up get the same graph.
     */
    override fun getComponent(): HostComponent = featureComponent

    private val presenter by moxyPresenter { featureComponent.getPresenter() }

    private val binding by viewBindings { FragmentTransactionsBinding.bind(requireView()) }

    private val actionDelayer by actionDelayer()

    /**
     * The adapter is built lazily because it needs requireContext(). Its first access is in
     * onViewCreated, after attach. The trailing lambda is the adapter's request for the next page.
     */
    private val transactionsAdapter by lazy {
        WalletTransactionsPagingAdapter(
            requireContext(),
            walletTransactionListItemsMapper,
            uiLocalizator,
            presenter::onCalendarClick,
            presenter::onCancelDatesClick,
            presenter::onFilterClick,
            presenter::onShowTransaction,
        ) { presenter.onLoadNextPage() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already set before any
        // base-class onCreate logic can reach them. The call also builds the component.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.allTransactionsSwipeRefresh.setOnRefreshListener {
            presenter.onRefreshRequested()
        }
        binding.toolbar.setThrottledNavigationOnClickListener {
            presenter.onBackClicked()
        }
        // Retry reuses onLoadNextPage, the same entry point the adapter uses to load more rows.
        binding.loadingErrorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN) {
            presenter.onLoadNextPage()
        }
        binding.allTransactionsRecyclerView.adapter = transactionsAdapter
    }

    override fun showWalletTransactions(
        transactions: List<WalletTransaction>,
        loadNextPageState: TransactionsLoadingState,
        selectedFiltersCount: Int,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ) {
        // The error view, the shimmer and the list are mutually exclusive. Each full-screen show
        // method makes one visible and hides the other two.
        binding.loadingErrorView.isVisible = false
        binding.transactionsFullShimmer.transactionsShimmerRootLayout.isVisible = false
        binding.allTransactionsRecyclerView.isVisible = true

        transactionsAdapter.setTransactions(
            transactions,
            loadNextPageState,
            selectedFiltersCount,
            startDate,
            endDate,
        )
    }

    override fun showFullScreenLoadingShimmer() {
        binding.loadingErrorView.isVisible = false
        binding.allTransactionsRecyclerView.isVisible = false
        binding.transactionsFullShimmer.transactionsShimmerRootLayout.isVisible = true
    }

    override fun showFullScreenLoadingError(errorViewBinder: ErrorViewBinder) {
        // Unlike the other show methods, these visibility changes run inside the block passed to
        // actionDelayer.set rather than straight away.
        actionDelayer.set {
            binding.loadingErrorView.apply {
                isVisible = true
                errorViewBinder.bindView(this)
            }
            binding.transactionsFullShimmer.transactionsShimmerRootLayout.isVisible = false
            binding.allTransactionsRecyclerView.isVisible = false
        }
    }

    override fun showTransactionTypesSelector(
        selectedFiltersSet: Set<TransactionType>,
        types: List<WalletTransactionType>,
    ) {
        // The dialog uses a null tag on childFragmentManager. Its choice comes back as a
        // SelectTypes action in executeFeatureAction.
        TransactionTypesFilterDialogFeature.createDialogFragment(selectedFiltersSet, types)
            .show(childFragmentManager, null)
    }

    override fun showTransactionInfo(walletTransaction: WalletTransaction) {
        TransactionInfoDialogFeature.createDialogFragment(walletTransaction)
            .show(childFragmentManager, null)
    }

    override fun showDateSelector() {
        // Calendar months are zero-based, so MIN_MONTH 0 with MIN_YEAR 2022 and MIN_DAY 1 gives 1
        // January 2022 in the default time zone. set(year, month, day) keeps the current time of
        // day, so the start value carries today's hours and minutes.
        val calendarConstraints = Calendar.getInstance().apply {
            set(MIN_YEAR, MIN_MONTH, MIN_DAY)
        }.timeInMillis.let {
            CalendarConstraints.Builder().setStart(it).build()
        }

        val picker = MaterialDatePicker
            .Builder
            .dateRangePicker()
            .setTheme(CoreUiR.style.ThemeOverlay_ToYou_DateRange)
            .setCalendarConstraints(calendarConstraints)
            .setTitleText(CoreUiR.string.common_date_range_selector_title)
            .build()
        // The picker returns a pair of millisecond values. They are passed unchanged as the start
        // and end of the range.
        picker.addOnPositiveButtonClickListener { dates ->
            presenter.onDatesSelected(dates.first, dates.second)
        }
        picker.show(childFragmentManager, null)
    }

    override fun showRefreshing(isShowRefreshing: Boolean) {
        binding.allTransactionsSwipeRefresh.isRefreshing = isShowRefreshing
    }

    override fun showTransactionsEmptyListWarning(emptyListWarning: TransactionsEmptyListWarning?) {
        // Any value other than NONE shows the view, null included. NONE and null then fall into
        // the else branch, which leaves the view's content as it was.
        binding.loadingErrorView.isVisible =
            emptyListWarning != TransactionsEmptyListWarning.NONE
        when (emptyListWarning) {
            TransactionsEmptyListWarning.COMMON -> {
                binding.loadingErrorView.showNoTransactions()
            }
            // The filter and date cases share one title and differ only in their description.
            TransactionsEmptyListWarning.SELECTED_FILTERS -> {
                binding.loadingErrorView.showNoTransactions(
                    titleResId = CoreUiR.string.wallet_transactions_filter_error_title,
                    descriptionResId = CoreUiR.string.wallet_transactions_filter_error_description,
                )
            }
            TransactionsEmptyListWarning.SELECTED_DATES -> {
                binding.loadingErrorView.showNoTransactions(
                    titleResId = CoreUiR.string.wallet_transactions_filter_error_title,
                    descriptionResId = CoreUiR.string.wallet_transactions_date_error_description,
                )
            }
            else -> {}
        }
    }

    /**
     * The system back press takes the same presenter path as the toolbar's navigation click.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions from unknown features are ignored.
        when (action) {
            is TransactionTypesFilterDialogFeature.Action.SelectTypes -> {
                presenter.onTypesSelected(types = action.types)
            }
            is TransactionInfoDialogFeature.Action -> {
                executeTransactionInfoDialogFeatureAction(action)
            }
            else -> {}
        }
    }

    /**
     * Actions from the info dialog become navigation requests on the presenter. Any other subtype
     * is dropped.
     */
    private fun executeTransactionInfoDialogFeatureAction(action: TransactionInfoDialogFeature.Action) {
        when (action) {
            is TransactionInfoDialogFeature.Action.OpenSupportConversation -> {
                presenter.onOpenSupportConversation(trigger = action.trigger)
            }
            is TransactionInfoDialogFeature.Action.OpenOrderDetails -> {
                presenter.onOrderDetails(orderId = action.orderId)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * These constants set the earliest selectable date in showDateSelector, with the month
         * counted from zero.
         */
        private const val MIN_YEAR = 2022
        private const val MIN_MONTH = 0
        private const val MIN_DAY = 1

        /**
         * The fragment takes no arguments. All of its state comes from the presenter and the
         * injected component.
         */
        fun create(): TransactionsFragment = TransactionsFragment()
    }
}
