/*
 * Shows the order history list and switches it between content, shimmer-loading, empty and error
 * states as the presenter calls the ContentView methods. The presenter is taken from a view model
 * that a DI component builds from dependencies supplied by the parent fragment or the host
 * activity. The view binding and debouncer exist only between onViewCreated and onDestroyView,
 * while the adapter lives as long as the fragment. Empty and error states are posted through the
 * debouncer, and the PayNow widget's collapsed size sets the list's bottom padding.
 */
package app.orders.di

import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics2.ValueSource
import app.card.dpToPxInt
import app.card.isNonEmpty
import app.core.args.ViewDebouncer
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.inject.component2.PayNowSubscriptionFeature
import app.navigation8.Route
import app.navigation.toRoute
import app.offline.OfflineSyncSession
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import app.payment.PaymentSelectionFeature
import app.paynow.BoundAction
import app.paynow.inject.BaseScreenFragment
import app.res.ResourceIds
import app.resources.ColorIds
import app.route.AppScreen
import app.theme3.ActionLabel
import app.theme.showNetworkError
import app.theme.showNoOrders
import app.theme.showServerError
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import app.ui.binding7.ViewBindingListLayout
import app.wallet.view.ContentView
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.orders.presentation.history.HistoryOrderListPresenter
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.paynowcompose.interop.PayNowWidget
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import payNow.PayNowAction

class OrderListFragment : BaseScreenFragment(), ContentView {

    companion object {
        fun create(): Fragment = OrderListFragment()
    }

    @Inject
    lateinit var uiLocalizator: DateFormatter

    @Inject
    lateinit var paymentMethodConverter: PaymentIconProvider

    @Inject
    lateinit var notificationManager: OfflineSyncSession

    @Inject
    lateinit var payNowActionHandler: SettingsDialogView

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var appScreen: AppScreen

    private val layoutId = ResourceIds.orderListLayout
    private var _binding: ViewBindingListLayout? = null
    /**
     * Throws IllegalStateException if used before onViewCreated or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * The factory ignores modelClass and always builds through createViewModel, so the unchecked
     * cast holds only because this delegate requests OrderHistoryScreen.
     */
    private val viewModel: OrderHistoryModule.OrderHistoryScreen by viewModels<OrderHistoryModule.OrderHistoryScreen>(
        ownerProducer = { this },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    createViewModel(this@OrderListFragment) as T
            }
        })

    /**
     * The presenter instance is not built here; it is read from the view model.
     */
    private val presenter: HistoryOrderListPresenter by moxyPresenter { providePresenter() }
    private var debouncer: ViewDebouncer? = null

    /**
     * Lazy because it binds presenter method references, and it is kept across view recreation;
     * onDestroyView only detaches it from the RecyclerView.
     */
    private val adapter: OrderHistoryAdapter by lazy {
        createAdapter()
    }

    private enum class ViewState {
        CONTENT,
        ERROR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here forces its creation, so the parent or activity dependency lookup
        // and coordinator attachment happen before base-class creation runs.
        viewModel.attachCoordinator(this)
        super.onCreate(savedInstanceState)
    }

    private fun createViewModel(fragment: OrderListFragment): OrderHistoryModule.OrderHistoryScreen {
        // Dependencies come from the parent fragment, else from the host activity.
        return OrdersComponent.builder().create(
            (fragment.parentFragment as? ValueSource)?.provide() as? OrderHistoryModule.OrderHistoryDependencies
                ?: (fragment.activity as? ValueSource)?.provide() as? OrderHistoryModule.OrderHistoryDependencies
                ?: throw Exception("ParentComponent not provided for ${(fragment).javaClass.name}")
        )
    }

    private fun providePresenter(): HistoryOrderListPresenter {
        return viewModel.presenter
    }

    private fun createAdapter(): OrderHistoryAdapter {
        return OrderHistoryAdapter(
            uiLocalizator = uiLocalizator,
            paymentMethodConverter = paymentMethodConverter,
            notificationManager = notificationManager,
            itemsListener = presenter::onOrderItemClick,
            onRepeatClick = presenter::onOrderAgainClick,
            onRateClick = presenter::onRateOrderClick,
            onEndReached = presenter::onLoadPage,
        )
    }


    private fun onRefreshRequested() {
        presenter.refreshOrders()
    }

    private fun setViewState(binding: ViewBindingListLayout, state: ViewState) {
        // In the error state the list becomes INVISIBLE rather than GONE, while the error view is
        // GONE in the content state.
        binding.orderListRecyclerView.visibility = if (state != ViewState.CONTENT) View.INVISIBLE else View.VISIBLE
        binding.orderListErrorView.visibility = if (state == ViewState.ERROR) View.VISIBLE else View.GONE
        // Every state change stops the refresh spinner and re-enables swipe-to-refresh.
        binding.refreshLayout.apply {
            this.isRefreshing = false
            this.isEnabled = true
        }
    }

    override val layoutRes: Int
        get() = layoutId

    override fun showContent(items: List<OrderListItem>) {
        adapter.submitOrders(items)
        setViewState(binding, ViewState.CONTENT)
    }

    override fun showEmpty() {
        // Empty, error and retry all go through throttledUpdate and differ only in how the error
        // view is filled.
        throttledUpdate(binding) {
            showNoOrders(errorView = it)
        }
    }

    override fun showError() {
        throttledUpdate(binding) {
            showServerError(errorView = it)
        }
    }

    override fun showRetry() {
        throttledUpdate(binding) {
            showNetworkError(errorView = it)
        }
    }

    override fun showFullScreenProgress() {
        // Four identical shimmer items act as placeholders while the first page loads.
        adapter.submitOrders((1..4).map { OrderListItem.ShimmerItem })
        setViewState(binding, ViewState.CONTENT)
        // Must follow setViewState, which would otherwise turn swipe-to-refresh back on during
        // loading.
        binding.refreshLayout.isEnabled = false
    }

    override fun getCiceroneHost(): BaseComponentActivity {
        return viewModel
    }

    override fun onBackPressed() {
        // presenter.openHelp is passed as the fallback block to dismissOrFallback.
        payNowActionHandler.dismissOrFallback(childFragmentManager) {
            presenter.openHelp()
        }
    }

    override fun onDestroyView() {
        val debouncer = debouncer
        debouncer?.cancel()
        // The adapter is detached before the view is destroyed, because the adapter outlives the
        // view.
        _binding?.orderListRecyclerView?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to contentView from the base class rather than to the view parameter.
        _binding = ViewBindingListLayout.bind(contentView)

        val binding = binding

        // A new debouncer is created for each view; its pending work is cancelled in
        // onDestroyView.
        debouncer = ViewDebouncer(view = view, intervalMillis = 500L)

        binding.orderListRecyclerView.adapter = adapter

        binding.orderListErrorView.apply {
            setCurrentScreen(appScreen)

            // The TRY_AGAIN action on the error view calls the presenter's onReloadAfterError.
            setAction(ActionLabel.TRY_AGAIN, presenter::onReloadAfterError)
        }

        binding.refreshLayout.apply {
            setColorSchemeResources(ColorIds.refreshIndicatorColor)
            setOnRefreshListener {
                onRefreshRequested()
            }
        }

        val payNowWidget = binding.payNowWidget
        payNowWidget.inject(viewModel, mvpDelegate)
        // The list's bottom padding is recomputed each time the widget's collapsed content changes
        // size.
        payNowWidget.setCollapsedContentSizeChanged { size ->
            applyListBottomPadding(binding, payNowWidget, size)
        }
    }

    override fun provide(): Any = getCiceroneHost()


    private fun applyListBottomPadding(
        binding: ViewBindingListLayout,
        payNowWidget: PayNowWidget,
        size: Size
    ) {
        binding.orderListRecyclerView.apply {
            setPaddingRelative(
                paddingStart,
                paddingTop,
                paddingEnd,
                if (size.isNonEmpty) size.height else dpToPxInt(payNowWidget, 5)
            )
        }
    }

    /**
     * If the debouncer is still null, before onViewCreated, the update is silently dropped.
     */
    private fun throttledUpdate(binding: ViewBindingListLayout, function: (ErrorView) -> Unit) {
        debouncer?.post {
            // The list is cleared with null before the error view is filled and the ERROR state is
            // shown.
            adapter.submitOrders(null)
            binding.orderListErrorView.apply {
                function(this)
            }
            setViewState(binding, ViewState.ERROR)
        }
    }

    override fun onUnhandledAction(action: ProductListView) {
        // Only the three PayNow and payment action types are forwarded to the dialog handler; any
        // other action is ignored.
        when (action) {
            is PayNowAction,
            is PaymentSelectionFeature.Action,
            is PayNowSubscriptionFeature.Action,
                -> {
                payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
            }
        }
    }

    override fun onBoundAction(action: BoundAction) {
        // Each bound action is turned into the matching order-history coordinator action: a phone
        // number becomes a call, and an order becomes a banner.
        when (action) {
            is BoundAction.PhoneNumberAction ->
                coordinator.execute(
                    OrderHistoryModule.OrderHistoryAction.CallPhoneAction(action.phoneNumber)
                )

            is BoundAction.OrderAction ->
                coordinator.execute(
                    OrderHistoryModule.OrderHistoryAction.ShowBannerAction(action.order)
                )
        }
    }

    /**
     * The route is derived from the injected app screen.
     */
    override suspend fun check(): Route? = appScreen.toRoute()
}
