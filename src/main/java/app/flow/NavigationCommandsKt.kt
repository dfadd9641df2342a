/*
 * Maps each kind of order parcel to a navigation command. An id-only parcel goes through the load
 * screen. A full order opens the order screen, or, for an unfinished taxi order, raises a progress
 * event instead. Progress info picks both the screen and the key type by order kind.
 */
package app.flow

import app.coordinator.FragmentFactory
import app.injection6.ChatNavigator
import app.injection.router.OrderLoadFeature
import app.order.OrderKind
import app.order5.OrderParcelable

fun OrderParcelable.toNavigationCommand(): NavigationCommand =
    when (this) {
        is OrderParcelable.OrderIdParcel -> NavigationCommand.Screen(
            screenId = "order_load_screen",
            args = OrderLoadFeature.OrderLoadArgs(
                orderId = orderId,
                standardItemReorder = false
            )
        )


        is OrderParcelable.OrderParcel -> {
            val order = this.order
            // Finished orders hand the whole order object to the screen key. The unfinished
            // branches below pass either an event or only the id.
            if (order.isFinished) {
                NavigationCommand.Screen(
                    screenId = "order_screen",
                    args = ChatNavigator.ScreenKey.OrderKey(order)
                )
            } else {
                // Unfinished taxi orders skip the order screen and raise a taxi-progress event
                // instead.
                if (order.isServiceTaxi) {
                    NavigationCommand.Action(
                        action = FragmentFactory.OrderFlowEvent.OpenTaxiProgressEvent(order)
                    )
                } else {
                    NavigationCommand.Screen(
                        screenId = "order_screen",
                        args = ChatNavigator.ScreenKey.OrderIdKey(order.orderId)
                    )
                }
            }
        }

        is OrderParcelable.OrderInfoParcel -> {
            val progress = this.orderProgressInfo
            val orderId = progress.orderId

            // Taxi progress uses the load screen with standardItemReorder set to true, unlike the
            // id-only parcel above, which sets it to false. Digital orders get their own key type.
            // As an expression, this when must cover every OrderKind subtype.
            when (progress) {
                is OrderKind.Taxi -> NavigationCommand.Screen(
                    screenId = "order_load_screen",
                    args = OrderLoadFeature.OrderLoadArgs(
                        orderId = orderId,
                        standardItemReorder = true
                    )
                )

                is OrderKind.Courier, is OrderKind.Delivery -> NavigationCommand.Screen(
                    screenId = "order_screen",
                    args = ChatNavigator.ScreenKey.OrderIdKey(orderId)
                )

                is OrderKind.Digital -> NavigationCommand.Screen(
                    screenId = "order_screen",
                    args = ChatNavigator.ScreenKey.TeldaNorKey(orderId)
                )
            }
        }
    }
