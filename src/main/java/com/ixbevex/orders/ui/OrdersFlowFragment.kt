/*
 * Runs the orders flow as a container fragment that chooses its first child screen from its
 * arguments, builds child fragments by screen key, and routes the actions those children emit.
 * Actions that stay inside the flow go to the router, and actions that leave it go to the injected
 * coordinator. The companion's create packs the arguments, and lazy delegates read them back on
 * first use. The Dagger component is held as a ViewModel in this fragment's store and injects the
 * fragment in onCreate before the base class runs.
 */
package com.ixbevex.orders.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.orders.DaggerOrdersFeature_Component
import com.ixbevex.orders.OrdersFeature
import com.ixbevex.orders.ui.active.ActiveOrdersFeature
import com.ixbevex.orders.ui.details.OrderDetailsFeature
import com.ixbevex.orders.ui.driver.DriverDetailsFeature
import com.ixbevex.orders.ui.history.HistoryOrderListFeature
import com.ixbevex.orders.ui.map.OrderMapFeature
import com.ixbevex.orders.ui.progress.OrderProgressFeature
import javax.inject.Inject

class OrdersFlowFragment: FlowFragment() {

    companion object {
        /**
         * Argument keys written by create; the two delegates below read the start screen and
         * redirect flag, and getStartData reads the order or the order id.
         */
        private const val ARG_START_SCREEN: String = "start_screen_arg"
        private const val ARG_ORDER_ID: String = "order_id_arg"
        private const val ARG_ORDER: String = "order_arg"
        private const val ARG_REDIRECT_TO_HISTORY: String = "redirect_to_history_arg"

        /**
         * Screen keys shared by getStartScreen, createFragment and the router calls; a key that
         * createFragment does not match gets no fragment.
         */
        private const val ACTIVE_ORDERS_SCREEN: String = "active_orders_screen"
        private const val GUEST_MODE_SCREEN: String = "guest_mode_screen"
        private const val ORDER_PROGRESS_SCREEN: String = "order_progress_screen"
        private const val ORDER_MAP_SCREEN: String = "order_map_screen"
        private const val DRIVER_DETAILS_SCREEN: String = "driver_details_screen"
        private const val ORDER_DETAILS_SCREEN: String = "order_details_screen"
        private const val HISTORY_ORDERS_SCREEN: String = "history_orders_screen"

        /**
         * Every argument is stored even when it is null or false, so the redirect flag is always
         * present when this factory is used; for example, create(PROGRESS, orderId = "42") starts
         * on ORDER_PROGRESS_SCREEN with "42" as its data.
         */
        internal fun create(
            screen: OrdersStartScreen,
            order: Order? = null,
            orderId: String? = null,
            withRedirectToHistory: Boolean = false,
        ): Fragment = OrdersFlowFragment().apply {
            arguments = bundleOf(
                ARG_START_SCREEN to screen,
                ARG_ORDER to order,
                ARG_ORDER_ID to orderId,
                ARG_REDIRECT_TO_HISTORY to withRedirectToHistory,
            )
        }
    }

    /**
     * Each value maps to exactly one screen key in getStartScreen and one data source in
     * getStartData.
     */
    internal enum class OrdersStartScreen {
        ACTIVE_ORDERS,
        DETAILS,
        PROGRESS,
        MAP,
    }


    /**
     * Set by ordersComponent.inject in onCreate; it receives the actions that leave the orders
     * flow.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<OrdersFeature.Action>

    /**
     * Created by the factory on first access and then kept in this fragment's ViewModelStore, so
     * later reads and configuration changes reuse the same component; the first access happens in
     * onCreate.
     */
    private val ordersComponent: OrdersFeature.Component by createViewModelLazy(
        viewModelClass = OrdersFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds the orders component, hence the
                 * unchecked cast.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    createOrdersComponent() as VM
            }
        },
    )

    /**
     * A value of another type throws ClassCastException naming the key, and a missing value fails
     * on the cast to the non-null type, so every OrdersFlowFragment needs a start screen argument.
     */
    private val startScreenArg: OrdersStartScreen by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_START_SCREEN)
        if (value != null && value !is OrdersStartScreen) {
            throw ClassCastException("Property $ARG_START_SCREEN has different class type")
        }
        value as OrdersStartScreen
    }

    /**
     * Same checks as the start screen; create always stores this flag, with false as its default.
     */
    private val isRedirectToHistory: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_REDIRECT_TO_HISTORY)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_REDIRECT_TO_HISTORY has different class type")
        }
        value as Boolean
    }

    /**
     * Exposes the same component as getComponent, typed as Any? for the base class.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = ordersComponent

    /**
     * ACTIVE_ORDERS opens the guest mode screen instead of the active orders list; that list is
     * only shown after the guest screen reports UserAuthorized.
     */
    override fun getStartScreen(): String? = when (startScreenArg) {
            OrdersStartScreen.ACTIVE_ORDERS -> GUEST_MODE_SCREEN
            OrdersStartScreen.PROGRESS -> ORDER_PROGRESS_SCREEN
            OrdersStartScreen.MAP -> ORDER_MAP_SCREEN
            OrdersStartScreen.DETAILS -> ORDER_DETAILS_SCREEN
        }

    /**
     * The value returned here must match the cast in createFragment; for example, PROGRESS created
     * without an orderId yields null, and the cast of null to String then throws.
     */
    override fun getStartData(): Any? = when (startScreenArg) {
            OrdersStartScreen.ACTIVE_ORDERS -> null
            OrdersStartScreen.DETAILS,
            OrdersStartScreen.MAP -> requireArguments()[ARG_ORDER]
            OrdersStartScreen.PROGRESS -> requireArguments()[ARG_ORDER_ID]
        }

    // Dependencies come from the parent fragment first, then from the host activity.
    private fun createOrdersComponent(): OrdersFeature.Component {
        // The safe casts let a component of the wrong type fall through to the next source; only
        // when both sources fail does the build stop with an exception.
        val dependencies = ((parentFragment as? ComponentOwner)?.component as? OrdersFeature.Dependencies)
            ?: ((activity as? ComponentOwner)?.component as? OrdersFeature.Dependencies)
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return DaggerOrdersFeature_Component.factory().create(dependencies)
    }

    /**
     * Child screens get their data by unchecked casts, so callers must pass a String for progress,
     * an Order for details and map, and a Driver for driver details.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? = when (screenKey) {
        ACTIVE_ORDERS_SCREEN -> ActiveOrdersFeature.createFragment()
        HISTORY_ORDERS_SCREEN -> HistoryOrderListFeature.createFragment()
        ORDER_PROGRESS_SCREEN -> OrderProgressFeature.createFragment(data as String)
        ORDER_DETAILS_SCREEN -> OrderDetailsFeature.createFragment(data as Order)
        ORDER_MAP_SCREEN -> OrderMapFeature.createFragment(data as Order)
        DRIVER_DETAILS_SCREEN -> DriverDetailsFeature.createFragment(data as Driver)
        GUEST_MODE_SCREEN -> GuestModeFeature.createFragment(
            getGuestModeUiParams(),
            GuestModeEntranceSource.ORDERS,
        )
        else -> null
    }

    /**
     * The title and subtitle come from the core UI string resources; the two flags are passed as
     * false.
     */
    private fun getGuestModeUiParams(): GuestModeFeature.UIParams {
        val title = getString(CoreUiR.string.orders_list_title)
        val subtitle = getString(CoreUiR.string.orders_list_guest_mode_message)
        return GuestModeFeature.UIParams(title, subtitle, false, false)
    }

    /**
     * Injecting first sets coordinator before the base onCreate runs; it also creates the
     * component here, while parentFragment and activity are available for the dependency lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ordersComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Leaving the flow is reported to the coordinator rather than handled by the router.
     */
    override fun onExit() {
        coordinator.execute(OrdersFeature.Action.Exit())
    }

    /**
     * Dispatches by the feature type of the action; an action of any other type matches no branch
     * and is ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is ActiveOrdersFeature.Action -> executeActiveOrdersAction(action)
            is GuestModeFeature.Action -> executeGuestModeAction(action)
            is HistoryOrderListFeature.Action -> executeHistoryOrdersAction(action)
            is OrderDetailsFeature.Action -> executeOrderDetailsAction(action)
            is OrderMapFeature.Action -> executeOrderMapAction(action)
            is OrderProgressFeature.Action -> executeOrderProgressAction(action)
            is DriverDetailsFeature.Action -> executeDriverDetailsAction(action)
        }
    }

    /**
     * Because the when is the function body, it must cover every ActiveOrdersFeature action, so a
     * new action type fails to compile until it gets a branch; order progress and history are
     * pushed inside the flow, while the rest leave through the coordinator.
     */
    private fun executeActiveOrdersAction(action: ActiveOrdersFeature.Action) = when (action) {
        is ActiveOrdersFeature.Action.OpenOrderProgress ->
            router.navigateTo(ORDER_PROGRESS_SCREEN, action.orderId)

        is ActiveOrdersFeature.Action.OpenHistoryOrders ->
            router.navigateTo(HISTORY_ORDERS_SCREEN)

        is ActiveOrdersFeature.Action.OpenTaxiOrder ->
            coordinator.execute(OrdersFeature.Action.OpenTaxiOrder(action.order))

        is ActiveOrdersFeature.Action.OpenPaymentFailed ->
            coordinator.execute(OrdersFeature.Action.OpenPaymentFailed(action.orderId))

        is ActiveOrdersFeature.Action.OpenCallSupport ->
            coordinator.execute(OrdersFeature.Action.OpenCallSupport(action.phoneNumber))

        is ActiveOrdersFeature.Action.OpenSupportConversation ->
            coordinator.execute(OrdersFeature.Action.OpenSupportConversation(action.trigger))

        is ActiveOrdersFeature.Action.Exit ->
            router.exit()
    }

    /**
     * OpenCart is handled as a no-op, so it triggers no navigation from this flow.
     */
    private fun executeGuestModeAction(action: GuestModeFeature.Action) = when (action) {
        is GuestModeFeature.Action.OpenCart ->
            Unit

        is GuestModeFeature.Action.OpenLogin ->
            coordinator.execute(OrdersFeature.Action.OpenLogin())

        is GuestModeFeature.Action.UserAuthorized -> {
            // replaceScreen swaps the guest screen for the active orders list; with the redirect
            // flag set, history is then pushed on top, so going back from history lands on the
            // active list.
            if (isRedirectToHistory) {
                router.replaceScreen(ACTIVE_ORDERS_SCREEN)
                router.navigateTo(HISTORY_ORDERS_SCREEN)
            } else {
                router.replaceScreen(ACTIVE_ORDERS_SCREEN)
            }
        }

        is GuestModeFeature.Action.Exit ->
            router.exit()
    }

    /**
     * Opening order details stays in the flow and carries the selected order; delivery and support
     * requests go to the coordinator.
     */
    private fun executeHistoryOrdersAction(action: HistoryOrderListFeature.Action) = when (action) {
        is HistoryOrderListFeature.Action.OpenOrderDetails ->
            router.navigateTo(ORDER_DETAILS_SCREEN, action.order)

        is HistoryOrderListFeature.Action.OpenDelivery ->
            coordinator.execute(OrdersFeature.Action.OpenDelivery())

        is HistoryOrderListFeature.Action.OpenCallSupport ->
            coordinator.execute(OrdersFeature.Action.OpenCallSupport(action.phoneNumber))

        is HistoryOrderListFeature.Action.OpenSupportConversation ->
            coordinator.execute(OrdersFeature.Action.OpenSupportConversation(action.trigger))

        is HistoryOrderListFeature.Action.Exit ->
            router.exit()
    }

    /**
     * Opening the map pushes it inside the flow with the same order; every other action except
     * Exit is forwarded to the coordinator.
     */
    private fun executeOrderDetailsAction(action: OrderDetailsFeature.Action) = when (action) {
        is OrderDetailsFeature.Action.OpenDelivery ->
            coordinator.execute(OrdersFeature.Action.OpenDelivery())

        is OrderDetailsFeature.Action.OpenProduct ->
            coordinator.execute(OrdersFeature.Action.OpenProduct(action.product))

        is OrderDetailsFeature.Action.OpenMap ->
            router.navigateTo(ORDER_MAP_SCREEN, action.order)

        is OrderDetailsFeature.Action.OpenCallSupport ->
            coordinator.execute(OrdersFeature.Action.OpenCallSupport(action.phoneNumber))

        is OrderDetailsFeature.Action.OpenSupportConversation ->
            coordinator.execute(OrdersFeature.Action.OpenSupportConversation(action.trigger))

        is OrderDetailsFeature.Action.Exit ->
            router.exit()
    }

    /**
     * The map screen only forwards support requests or exits; it opens no further screens in the
     * flow.
     */
    private fun executeOrderMapAction(action: OrderMapFeature.Action) = when (action) {
        is OrderMapFeature.Action.OpenCallSupport ->
            coordinator.execute(OrdersFeature.Action.OpenCallSupport(action.phoneNumber))

        is OrderMapFeature.Action.OpenSupportConversation ->
            coordinator.execute(OrdersFeature.Action.OpenSupportConversation(action.trigger))

        is OrderMapFeature.Action.Exit ->
            router.exit()
    }

    /**
     * Map and driver details are pushed inside the flow with the order or driver, and calls,
     * conversations, products, app updates and support go to the coordinator.
     */
    private fun executeOrderProgressAction(action: OrderProgressFeature.Action) = when (action) {
        is OrderProgressFeature.Action.MakeCall ->
            coordinator.execute(OrdersFeature.Action.MakeCall(action.phoneNumber))

        is OrderProgressFeature.Action.OpenConversation ->
            coordinator.execute(OrdersFeature.Action.OpenConversation(action.conversationId))

        is OrderProgressFeature.Action.OpenMap ->
            router.navigateTo(ORDER_MAP_SCREEN, action.order)

        is OrderProgressFeature.Action.OpenProduct ->
            coordinator.execute(OrdersFeature.Action.OpenProduct(action.product))

        is OrderProgressFeature.Action.OpenAppUpdate ->
            coordinator.execute(OrdersFeature.Action.OpenAppUpdate(action.url))

        is OrderProgressFeature.Action.OpenCallSupport ->
            coordinator.execute(OrdersFeature.Action.OpenCallSupport(action.phoneNumber))

        is OrderProgressFeature.Action.OpenSupportConversation ->
            coordinator.execute(OrdersFeature.Action.OpenSupportConversation(action.trigger))

        is OrderProgressFeature.Action.OpenDriverDetails ->
            router.navigateTo(DRIVER_DETAILS_SCREEN, action.driver)

        is OrderProgressFeature.Action.Exit ->
            router.exit()
    }

    /**
     * Driver details has only an Exit action, which pops back within the flow.
     */
    private fun executeDriverDetailsAction(action: DriverDetailsFeature.Action) = when (action) {
        is DriverDetailsFeature.Action.Exit ->
            router.exit()
    }
}
