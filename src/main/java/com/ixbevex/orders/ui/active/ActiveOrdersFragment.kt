/*
 * Shows the user's active orders and switches between a list, shimmer placeholder rows and a
 * full-screen error view as the presenter drives it through the ActiveOrdersView callbacks. The
 * Dagger feature component is built lazily from the parent's or the activity's dependencies,
 * injects this fragment in onCreate and also supplies the Moxy presenter. Each no-orders, network
 * and server error state goes through an ActionDelayer bound to the current view, while list
 * states apply at once. showOnly is the single place that sets list and error visibility and
 * resets swipe refresh, and PayNow actions are forwarded to the feature coordinator.
 */
package com.ixbevex.orders.ui.active

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showNoOrders
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.orders.R
import com.ixbevex.orders.databinding.FragmentActiveOrdersBinding
import com.ixbevex.orders.presentation.active.ActiveOrdersItem
import com.ixbevex.orders.presentation.active.ActiveOrdersView
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter

internal class ActiveOrdersFragment : PayNowHostFragment(), ActiveOrdersView {

    companion object {

        fun create(): Fragment = ActiveOrdersFragment()

        /**
         * Delay in milliseconds given to the ActionDelayer that wraps every error-view state
         * change.
         */
        private const val ERROR_DELAY_MS = 500L
        private const val LOADING_ITEMS_COUNT = 4
    }

    /**
     * CONTENT shows the list and ERROR shows the error view; showOnly maps each value to view
     * visibility.
     */
    private enum class ScreenState {
        CONTENT, ERROR
    }

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var coordinator: FeatureCoordinator<ActiveOrdersFeature.Action>

    // Dependencies come from the parent fragment if it owns them, otherwise from the activity
    private val featureComponent by components {
        DaggerActiveOrdersFeature_Component.factory().create(
            (parentFragment as? ComponentOwner)?.component as? ActiveOrdersFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? ActiveOrdersFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )
    }

    /**
     * The presenter comes from the feature component, so requesting it builds the component if it
     * does not exist yet.
     */
    private val presenter by moxyPresenter {
        featureComponent.presenter
    }

    /**
     * Binds to the content view, so it is only usable between view creation and view destruction.
     */
    private val binding by viewBindings {
        FragmentActiveOrdersBinding.bind(requireContentView())
    }

    override val layoutRes: Int = R.layout.fragment_active_orders

    /**
     * Created on first use in onViewCreated, after onCreate has injected uiLocalizator; order
     * clicks go straight to the presenter.
     */
    private val ordersAdapter by lazy {
        ActiveOrdersAdapter(
            uiLocalizator = uiLocalizator,
            onOrderClickListener = presenter::onItemClick
        )
    }
    /**
     * Recreated for each view and released in onDestroyView. While it is null, the safe call in
     * showErrorViewState skips the error update entirely.
     */
    private var actionDelayer: ActionDelayer? = null

    /**
     * Returns the same feature component as getComponent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the base onCreate, so uiLocalizator and coordinator are set before any later
        // lifecycle callback uses them.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
        with(binding) {
            activeOrdersErrorView.apply {
                setCurrentScreen(AppScreen.REGULAR_CURRENT_ORDERS_LIST)
                setRetryClickListener(presenter::onReloadAfterError)
            }
            activeOrdersRecyclerView.adapter = ordersAdapter
            // Returns true for every item, so each menu click counts as handled, but only the
            // history item reaches the presenter.
            activeOrdersToolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.ordersMenuShowHistory) {
                    presenter.onShowHistoryClick()
                }
                true
            }
            activeOrdersSwipeRefreshLayout.run {
                setColorSchemeResources(com.ixbevex.coreui.R.color.cerulean)
                setOnRefreshListener(presenter::onReloadContent)
            }
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onDestroyView() {
        actionDelayer?.release()
        // Releases the delayer first, then calls the PayNowHostFragment implementation named
        // explicitly.
        super<PayNowHostFragment>.onDestroyView()
    }

    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        // Each PayNow action becomes the matching ActiveOrdersFeature action with the same
        // payload, and the coordinator executes it.
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> {
                coordinator.execute(
                    ActiveOrdersFeature.Action.OpenCallSupport(action.phoneNumber)
                )
            }
            is PayNowFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    ActiveOrdersFeature.Action.OpenSupportConversation(action.trigger)
                )
            }
        }
    }

    override fun setHistoryButtonVisibility(hasHistory: Boolean) {
        // Relies on the toolbar menu containing ordersMenuShowHistory.
        binding.activeOrdersToolbar.menu.findItem(R.id.ordersMenuShowHistory).isVisible = hasHistory
    }

    /**
     * Swipe refresh is disabled while the placeholder rows are shown; the next showOnly turns it
     * back on.
     * Four shimmer rows stand in for the list until data arrives.
     */
    override fun showFullScreenProgress() {
        ordersAdapter.items = List(LOADING_ITEMS_COUNT) {
            ActiveOrdersItem.ShimmerItem
        }
        showOnly(binding, ScreenState.CONTENT)
        binding.activeOrdersSwipeRefreshLayout.isEnabled = false
    }

    override fun showItems(items: List<ActiveOrdersItem.OrderItem>, timeCorrectionSec: Long) {
        // The time correction is set before the new items are assigned to the adapter.
        ordersAdapter.setTimeCorrectionSec(timeCorrectionSec)
        ordersAdapter.items = items
        showOnly(binding, ScreenState.CONTENT)
    }

    override fun showNoOrdersState() {
        binding.showErrorViewState {
            it.showNoOrders()
        }
    }

    override fun showProgressIndicator(isShow: Boolean) {
        // Only toggles the spinner; showOnly also clears it on every state change.
        binding.activeOrdersSwipeRefreshLayout.isRefreshing = isShow
    }

    override fun showNetworkError() {
        binding.showErrorViewState {
            it.showNetworkError()
        }
    }

    override fun showServerError() {
        binding.showErrorViewState {
            it.showServerError()
        }
    }

    override fun onOrderUpdated(newOrderItem: ActiveOrdersItem.OrderItem) {
        // Replaces a single order in the adapter without changing the screen state.
        ordersAdapter.updateOrder(newOrderItem)
    }

    /**
     * For example, showNetworkError schedules this block. When it runs, the list is cleared, the
     * caller styles the error view, and then the ERROR state is shown.
     */
    private fun FragmentActiveOrdersBinding.showErrorViewState(setState: (ErrorView) -> Unit) {
        actionDelayer?.set {
            ordersAdapter.items = null
            setState(activeOrdersErrorView)
            showOnly(this, ScreenState.ERROR)
        }
    }

    /**
     * CONTENT makes the list visible and hides the error view. ERROR makes the list invisible, so
     * it keeps its layout space, and shows the error view. Both stop refreshing and re-enable
     * swipe, which undoes the disable in showFullScreenProgress.
     */
    private fun showOnly(binding: FragmentActiveOrdersBinding, screenState: ScreenState) {
        with(binding) {
            activeOrdersRecyclerView.isInvisible = screenState != ScreenState.CONTENT
            activeOrdersErrorView.isVisible = screenState == ScreenState.ERROR
            activeOrdersSwipeRefreshLayout.run {
                isRefreshing = false
                isEnabled = true
            }
        }
    }
}
