/*
 * Shows the order history list, with loading placeholders, the list itself, and error or empty
 * states. The fragment builds its Dagger component from the parent fragment's dependencies, or the
 * activity's. In onCreate it injects its fields. It then forwards clicks, paging, refresh and
 * retry to a Moxy presenter, and the presenter calls back through the OrderListView methods. Every
 * state change goes through showOnly, which switches between the list and the error view. Error
 * and empty states are handed to an ActionDelayer built from the view. Pay-now actions are
 * translated into this feature's actions and run by the coordinator.
 */
package com.ixbevex.orders.ui.history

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
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showNoOrders
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.orders.R
import com.ixbevex.orders.databinding.FragmentOrderListBinding
import com.ixbevex.orders.presentation.history.HistoryOrderListPresenter
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.orders.presentation.history.OrderListView
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import com.ixbevex.coreui.R as CO

internal class HistoryOrderListFragment :
    PayNowHostFragment(),
    OrderListView {

    /**
     * Created in onViewCreated and released in onDestroyView, so it is null outside the view's
     * lifetime; every use goes through ?. for that reason.
     */
    private var actionDelayer: ActionDelayer? = null

    private var _binding: FragmentOrderListBinding? = null

    // Dependencies come from the parent fragment first, then from the activity.
    private val featureComponent: HistoryOrderListFeature.Component by components {
        val dependencies = (parentFragment as? ComponentOwner)?.component as? HistoryOrderListFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? HistoryOrderListFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerHistoryOrderListFeature_Component.factory().create(dependencies)
    }

    override val component: Any?
        get() = getComponent()

    /**
     * component resolves to the same feature component, so a child fragment that looks up its
     * parent as ComponentOwner, as this class does, gets these bindings.
     */
    override fun getComponent(): HostComponent = featureComponent

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<HistoryOrderListFeature.Action>

    /**
     * The presenter comes from the feature component, so the component must be buildable whenever
     * the presenter is first read.
     */
    private val presenter: HistoryOrderListPresenter by moxyPresenter { featureComponent.presenter }

    @Inject
    lateinit var uiLocalizator: UiLocalizator
    /**
     * The adapter is lazy, so uiLocalizator is already injected when onViewCreated first reads it.
     * It lives as long as the fragment, not the view.
     */
    private val ordersAdapter by lazy {
        HistoryOrderListAdapter(
            uiLocalizator,
            presenter::onOrderItemClick,
            presenter::onOrderAgainClick,
            presenter::onLoadPage,
        )
    }

    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding: FragmentOrderListBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so that coordinator and uiLocalizator are set before any
        // base-class setup runs.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override val layoutRes: Int = R.layout.fragment_order_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the content view from requireContentView rather than the view argument, since
        // the layout comes from layoutRes.
        _binding = FragmentOrderListBinding.bind(requireContentView())
        with(binding) {
            actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
            toolbar.setNavigationOnClickListener {
                presenter.onBackClicked()
            }
            orderListRecyclerView.adapter = ordersAdapter
            with(orderListErrorView) {
                setCurrentScreen(AppScreen.REGULAR_HISTORY_ORDERS_LIST)
                addActionClickListener(ErrorButtonAction.TRY_AGAIN, presenter::onReloadAfterError)
            }
            with(orderListSwipeRefreshLayout) {
                setColorSchemeResources(CO.color.cerulean)
                setOnRefreshListener { presenter.onOrdersRefresh() }
            }
        }
    }

    override fun onDestroyView() {
        actionDelayer?.release()
        // Detaches the fragment-scoped adapter so it stops referencing the destroyed RecyclerView.
        _binding?.orderListRecyclerView?.adapter = null
        super.onDestroyView()
        // Nulled only after super.onDestroyView, so the base teardown still runs while the binding
        // exists.
        _binding = null
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport ->
                coordinator.execute(HistoryOrderListFeature.Action.OpenCallSupport(action.phoneNumber))
            is PayNowFeature.Action.OpenSupportConversation ->
                coordinator.execute(HistoryOrderListFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    /**
     * Fills the list with LOADING_ITEMS_COUNT (4) shimmer rows instead of showing a separate
     * spinner.
     */
    override fun showFullScreenProgress() {
        with(binding) {
            val items = mutableListOf<OrderListItem>()
            repeat(LOADING_ITEMS_COUNT) {
                items.add(OrderListItem.ShimmerItem)
            }
            ordersAdapter.setItems(items)
            showOnly(ScreenState.CONTENT)
            // Pull-to-refresh stays off while placeholders show, until the next showOnly call.
            orderListSwipeRefreshLayout.isEnabled = false
        }
    }

    /**
     * Example: ERROR makes the recycler invisible but keeps its layout, and shows the error view.
     * CONTENT shows the recycler and hides the error view. Either state stops the refresh
     * indicator and re-enables pull-to-refresh.
     */
    private fun FragmentOrderListBinding.showOnly(screenState: ScreenState) {
        orderListRecyclerView.isInvisible = screenState != ScreenState.CONTENT
        orderListErrorView.isVisible = screenState == ScreenState.ERROR
        orderListSwipeRefreshLayout.run {
            isRefreshing = false
            isEnabled = true
        }
    }

    override fun showItems(items: List<OrderListItem>) {
        ordersAdapter.setItems(items)
        binding.showOnly(ScreenState.CONTENT)
    }

    override fun showNoOrdersState() {
        binding.showErrorViewState(ErrorView::showNoOrders)
    }

    /**
     * Clears the list with null items, applies the given ErrorView setter such as showNoOrders,
     * then switches to ERROR, all inside the delayer's callback.
     */
    private fun FragmentOrderListBinding.showErrorViewState(setState: ErrorView.() -> Unit) {
        actionDelayer?.set {
            ordersAdapter.setItems(null)
            setState(orderListErrorView)
            showOnly(ScreenState.ERROR)
        }
    }

    override fun showNetworkError() {
        binding.showErrorViewState(ErrorView::showNetworkError)
    }

    override fun showServerError() {
        binding.showErrorViewState(ErrorView::showServerError)
    }

    companion object {
        /**
         * Passed to ActionDelayer together with the view.
         */
        private const val ERROR_DELAY_MS = 500L
        private const val LOADING_ITEMS_COUNT = 4

        /**
         * Takes no arguments, because all data comes from the injected presenter.
         */
        fun create(): Fragment = HistoryOrderListFragment()
    }

    private enum class ScreenState {
        CONTENT, ERROR
    }
}
