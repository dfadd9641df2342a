package app.navigation2

import app.analytics.events.EntryPoint
import ru.terrakok.cicerone.Router
import app.order5.OrdersTabData

/**
 * Navigator for the main bottom navigation tabs.
 */
class TabNavigator(
    private val router: Router
) {

    /**
     * Navigates to Messages tab.
     */
    fun openMessages() {
        // Tabs without data are reset by key only.
        router.newRootScreen("messages_screen")
    }

    /**
     * Navigates to More tab.
     */
    fun openMore() {
        router.newRootScreen("more_screen")
    }

    /**
     * Navigates to Orders tab.
     *
     * @param ordersTabData data passed to the orders tab
     */
    fun openOrders(ordersTabData: OrdersTabData) {
        // This reset carries the tab data along with the key.
        router.newRootScreen("orders_screen", ordersTabData)
    }

    fun openMain() {
        router.newRootScreen("main_screen")
    }

    fun openWalletTab(entryPoint: EntryPoint?) {
        // A null entry point is forwarded as the value.
        router.newRootScreen("wallet_screen", entryPoint)
    }
}
