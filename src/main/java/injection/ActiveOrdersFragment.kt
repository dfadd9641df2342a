/*
 * Shows active orders in a list whose screen state is driven by a Moxy presenter through the
 * ActiveOrdersView callbacks: shimmer, orders, single-item updates, and empty, server-error or
 * network-error states. A Dagger component is built inside a ViewModel from dependencies found on
 * the parent fragment or else the activity. It injects the fields in onCreate and also supplies
 * the presenter. Adapter clicks, pull-to-refresh and the error view's retry button all forward to
 * the presenter. Error states are posted through a debouncer that exists only between
 * onViewCreated and onDestroyView.
 */
package injection

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.card.dpToPxInt
import com.ixbevex.wallet.utils.extensions.fullScreenProgress
import app.card.isNonEmpty
import app.card.viewBoundValue
import app.core.args.ViewDebouncer
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.coordinator.PayNowActionContract
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showNoOrders
import com.ixbevex.coreui.views.showServerError
import app.navigation8.toRoute
import app.offline.OfflineSyncSession
import app.orders.actions.BoundAction
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import payNow.PayNowAction
import app.paynow.inject.BaseScreenFragment
import app.action.Action
import com.ixbevex.paymentmethods.presentation.selectpayment.PaymentSelectionAction
import app.route.AppScreen
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.orders.R
import com.ixbevex.orders.databinding.FragmentActiveOrdersBinding
import com.ixbevex.orders.presentation.active.ActiveOrdersItem
import com.ixbevex.orders.presentation.active.ActiveOrdersPresenter
import com.ixbevex.orders.presentation.active.ActiveOrdersView
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class ActiveOrdersFragment :
    BaseScreenFragment(),
    ActiveOrdersView {

    @Inject
    lateinit var notificationManager: OfflineSyncSession

    @Inject
    lateinit var uiLocalizator: DateFormatter

    @Inject
    lateinit var payNowActionHandler: SettingsDialogView

    @Inject
    lateinit var paymentMethodConverter: PaymentIconProvider

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    override val layoutRes: Int
        get() = R.layout.fragment_active_orders

    @field:Inject
    lateinit var appScreen: AppScreen

    /**
     * Built on first use; the click lambdas read presenter only when invoked, so the adapter can
     * be created before any click reaches the presenter.
     */
    private val adapter: ActiveOrdersAdapter by lazy {
        ActiveOrdersAdapter(
            uiLocalizator = uiLocalizator,
            paymentMethodConverter = paymentMethodConverter,
            notificationManager = notificationManager,
            orderClickedAction = { presenter.onItemClick(it) },
            payNowClickedAction = { presenter.onPaymentButtonClicked(it) },
            orderInfoClickedAction = { presenter.onSelectPaymentMethodClicked(it) }
        )
    }

    /**
     * The presenter comes from the component held by viewModel, so resolving it also creates that
     * ViewModel and its component.
     */
    private val presenter: ActiveOrdersPresenter by moxyPresenter {
        viewModel.activeOrdersPresenter()
    }

    /**
     * The factory throws if neither the parent fragment nor the activity exposes a component
     * implementing ActiveOrdersDi.Dependencies; the parent fragment is checked first.
     */
    private val viewModel by viewModels<ActiveOrdersDi.ComponentViewModel> {
        viewModelFactoryOf {
            // Dependencies come from the parent fragment, or else from the hosting activity.
            val dependencies = (parentFragment as? ComponentProvider)?.component as? ActiveOrdersDi.Dependencies
                ?: (activity as? ComponentProvider)?.component as? ActiveOrdersDi.Dependencies
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
            DaggerActiveOrdersComponent.factory().create(dependencies)
        }
    }

    /**
     * The ViewModel itself serves as the host, and provide() returns this same object.
     */
    override val ciceroneHost: BaseComponentActivity
        get() = viewModel

    private val binding: FragmentActiveOrdersBinding by viewBoundValue {
        FragmentActiveOrdersBinding.bind(requireRootView())
    }

    /**
     * Stays null outside the view's lifetime, so error-state calls made then post nothing.
     */
    private var debouncer: ViewDebouncer? = null

    private val fullScreenProgressDelegate by fullScreenProgress()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before any base-class
        // work in onCreate can read them.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancels pending posts so a queued error state cannot touch the binding after the view is
        // gone.
        debouncer?.cancel()
        super.onDestroyView()
    }

    override fun showEmptyState() {
        binding.withErrorView {
            showNoOrders()
        }
    }

    override fun showErrorState() {
        binding.withErrorView {
            showServerError()
        }
    }

    override fun showRetryState() {
        binding.withErrorView {
            showNetworkError()
        }
    }

    /**
     * Placeholder rows fill the list while loading. Pull-to-refresh is disabled so a second load
     * cannot start, until the next showState call re-enables it.
     */
    override fun showShimmer() {
        binding.apply {
            // Shows SHIMMER_ITEM_COUNT placeholder rows, four at present.
            adapter.submitItems(List(SHIMMER_ITEM_COUNT) { ActiveOrdersItem.Empty })
            showState(ViewState.CONTENT)
            refreshLayout.isEnabled = false
        }
    }

    override fun showOrders(orders: List<ActiveOrdersItem.OrderItem>, selectedId: Long) {
        // The selection is set before the new list is submitted, so rows bound from that list see
        // the current selected id.
        adapter.setSelectedId(selectedId)
        adapter.submitItems(orders)
        // Moves to CONTENT, which also stops the refresh spinner and re-enables pull-to-refresh
        // after a shimmer.
        binding.showState(ViewState.CONTENT)
    }

    override fun onOrderUpdated(newOrderItem: ActiveOrdersItem.OrderItem) {
        adapter.replaceItem(newOrderItem)
    }

    override fun showProgressIndicator(isShown: Boolean) {
        binding.refreshLayout.isRefreshing = isShown
    }

    override fun hideFullScreenProgress() {
        fullScreenProgressDelegate.dismiss()
    }

    override fun showFullScreenProgress() {
        fullScreenProgressDelegate.show()
    }

    override fun onBackPressed() {
        // The trailing lambda hands handling to the presenter's onNewOrderClicked.
        payNowActionHandler.dismissOrFallback(childFragmentManager) {
            presenter.onNewOrderClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps on this view closer together than 500 ms count as a double tap.
        debouncer = ViewDebouncer(view, doubleTapDelayInMillis = 500L)

        binding.apply {
            errorView.apply {
                setCurrentScreen(appScreen)
                setRetryClickListener { presenter.onReloadAfterError() }
            }
            activeOrdersRecyclerView.adapter = adapter
            refreshLayout.apply {
                setColorSchemeResources(R.color.colorRPrimary)
                setOnRefreshListener { presenter.loadOrders() }
            }

            payNowWidget.attach(viewModel, mvpDelegate)
            applyProductListInsetBindings()
        }
    }

    override suspend fun check(): Any = appScreen.toRoute()

    /**
     * Clears the list with a null submission, lets block pick which message the error view shows,
     * then switches to ERROR; the whole sequence runs only as a debounced post.
     */
    private fun FragmentActiveOrdersBinding.withErrorView(block: ErrorView.() -> Unit) {
        debouncer?.post {
            adapter.submitItems(null)
            activeOrdersErrorView.apply {
                block()
                showState(ViewState.ERROR)
            }
        }
    }

    private fun FragmentActiveOrdersBinding.showState(viewState: ViewState) {
        // INVISIBLE rather than GONE keeps the list's layout space in the error state, while the
        // error view is fully GONE outside ERROR.
        activeOrdersRecyclerView.isInvisible = viewState != ViewState.CONTENT
        activeOrdersErrorView.isVisible = viewState == ViewState.ERROR
        refreshLayout.apply {
            // Every state change stops the spinner and re-enables pull-to-refresh, undoing what
            // showShimmer disabled.
            isRefreshing = false
            isEnabled = true
        }
    }

    override fun provide(): Any? {
        return ciceroneHost
    }

    override fun onUnhandledAction(action: PayNowActionContract) {
        // Only the three listed action types are forwarded to the dialog handler; any other action
        // is ignored, since the when has no else branch.
        when (action) {
            is PayNowAction,
            is PaymentSelectionAction,
            is Action -> payNowActionHandler.handleAction(action, lifecycleScope, childFragmentManager)
        }
    }

    override fun onBoundAction(action: BoundAction) {
        // Each bound action is turned into the matching ActiveOrdersDi action and executed by the
        // coordinator, either dialing a phone number or opening a receipt for the order.
        when (action) {
            is BoundAction.PhoneNumberAction -> coordinator.execute(
                injection.ActiveOrdersDi.ActiveOrdersAction.CallPhoneAction(
                    action.phoneNumber
                )
            )
            is BoundAction.ReceiptClicked -> coordinator.execute(
                ActiveOrdersDi.ActiveOrdersAction.ReceiptAction(
                    action.order
                )
            )
        }
    }

    private fun FragmentActiveOrdersBinding.applyProductListInsetBindings() {
        // Keeps the list's bottom clear of the collapsed widget. For example, a reported collapsed
        // size 180 px tall gives a bottom padding of 180 px, while an empty size falls back to a 5
        // dp spacing.
        payNowWidget.setCollapsedContentSizeChanged { size ->
            val bottomPadding = if (size.isNonEmpty()) {
                size.height
            } else {
                payNowWidget.dpToPxInt(spacing = 5)
            }
            // The list's own current start, top and end paddings are read here, so only the bottom
            // padding changes.
            val currentPadding = activeOrdersRecyclerView
            activeOrdersRecyclerView.setPaddingRelative(
                currentPadding.paddingStart,
                currentPadding.paddingTop,
                currentPadding.paddingEnd,
                bottomPadding
            )
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments; all state arrives through injection and the
         * presenter.
         */
        fun createFragment(): Fragment = ActiveOrdersFragment()

        private const val SHIMMER_ITEM_COUNT = 4
    }

    private enum class ViewState {
        CONTENT,
        ERROR
    }
}
