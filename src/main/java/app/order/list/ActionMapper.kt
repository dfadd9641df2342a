/*
 * Converts a ProductListView action from one of three screen contracts into a single OrdersAction
 * type. map picks a private mapper by contract, and each mapper is a when expression with no else,
 * so every case of that contract has a target and only the fields the target needs are copied. Any
 * other ProductListView type fails with IllegalStateException instead of being dropped.
 */
package app.order.list

import activeorders.ActiveOrdersContract
import coordinator.ProductListView
import selsatec.SelsaTecContract
import app.di12.OrdersScreenFactory.OrdersAction
import orderhistory.OrderHistoryContract

class ActionMapper {

    /**
     * The first matching is-check wins, so a value that implemented two contracts would be mapped
     * by the earlier branch.
     */
    fun map(action: ProductListView): OrdersAction = when (action) {
        is ActiveOrdersContract.Action -> mapActiveOrdersAction(action)
        is OrderHistoryContract.Action -> mapOrderHistoryAction(action)
        is SelsaTecContract.Action -> mapSelsaTecAction(action)
        else -> throw IllegalStateException("Unknown action: $action")
    }

    /**
     * Digital-tab actions go to the DigitalAction group; ProductOrderAction passes productId and
     * merchantId through in that order.
     */
    private fun mapSelsaTecAction(action: SelsaTecContract.Action): OrdersAction {
        return when (action) {
            is SelsaTecContract.Action.NoneAction -> OrdersAction.DigitalAction.NoneAction()
            is SelsaTecContract.Action.TeldaNorAction -> OrdersAction.DigitalAction.TeldaNorAction(action.teldaNorId)
            is SelsaTecContract.Action.ProductOrderAction -> OrdersAction.DigitalAction.ProductOrderAction(action.productId, action.merchantId)
        }
    }

    /**
     * Active-order cases map one to one, with some renamed targets: ReceiptAction becomes
     * ShowOrderDetails and ReloadAction becomes Reset, which takes no data and is created anew on
     * each call.
     */
    private fun mapActiveOrdersAction(action: ActiveOrdersContract.Action): OrdersAction {
        return when (action) {
            is ActiveOrdersContract.Action.CallPhoneAction -> OrdersAction.ActiveOrdersAction.CallPhone(action.phoneNumber)
            is ActiveOrdersContract.Action.OrderProgressAction -> OrdersAction.ActiveOrdersAction.ShowProgress(action.orderProgressInfo)
            is ActiveOrdersContract.Action.OrderIdAction -> OrdersAction.ActiveOrdersAction.ShowOrderId(action.orderId)
            is ActiveOrdersContract.Action.ReceiptAction -> OrdersAction.ActiveOrdersAction.ShowOrderDetails(action.receipt)
            is ActiveOrdersContract.Action.OrderAction -> OrdersAction.ActiveOrdersAction.ShowOrder(action.order)
            is ActiveOrdersContract.Action.PaymentParamsAction -> OrdersAction.ActiveOrdersAction.ShowParams(action.params)
            is ActiveOrdersContract.Action.ReloadAction -> OrdersAction.ActiveOrdersAction.Reset()
        }
    }

    /**
     * History actions are mapped to the SelsaTecAction group, not a separate history group.
     */
    private fun mapOrderHistoryAction(action: OrderHistoryContract.Action): OrdersAction {
        // Back and Refresh carry no data; every other case copies exactly one field, and both
        // Reorder and TrackOrder take the same orderId.
        return when (action) {
            is OrderHistoryContract.Action.CallPhoneAction -> OrdersAction.SelsaTecAction.CallPhone(action.phoneNumber)
            is OrderHistoryContract.Action.BackAction -> OrdersAction.SelsaTecAction.Back()
            is OrderHistoryContract.Action.OpenOrderAction -> OrdersAction.SelsaTecAction.OpenOrder(action.order)
            is OrderHistoryContract.Action.ShowBannerAction -> OrdersAction.SelsaTecAction.ShowBanner(action.banner)
            is OrderHistoryContract.Action.ShowProgressAction -> OrdersAction.SelsaTecAction.ShowProgress(action.progressInfo)
            is OrderHistoryContract.Action.ReorderAction -> OrdersAction.SelsaTecAction.Reorder(action.orderId)
            is OrderHistoryContract.Action.TrackOrderAction -> OrdersAction.SelsaTecAction.TrackOrder(action.orderId)
            is OrderHistoryContract.Action.RefreshAction -> OrdersAction.SelsaTecAction.Refresh()
        }
    }
}
