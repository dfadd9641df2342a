/*
 * Formats a driver rating and sorts orders into status groups: finished, in progress, and the
 * pick-up and drop-off stages, which are both subsets of in progress. Finished and in-progress
 * share no status, and a status none of them lists makes every check return false.
 */
package orderdetails

import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderStatus as OrderStatus2
import java.util.Locale

object DriverNameFormatter {
    @JvmStatic
    fun formatRating(driver: Driver, locale: Locale): String {
        // Rounds to one decimal using the locale's separator, so 4.75 gives "4.8" in an English
        // locale and "4,8" in a German one.
        return String.format(locale, "%.1f", driver.rating)
    }

    fun isFinished(order: Order): Boolean {
        return when(order.status) {
            OrderStatus2.CANCELLED,
            OrderStatus2.COMPLETED,
            OrderStatus2.PAID,

            -> {
                true
            }

            else -> {

                false
            }
        }
    }

    @JvmStatic
    fun isInProgress(order: Order): Boolean {
        return when(order.status) {
            OrderStatus2.ON_THE_WAY_TO_PICK_UP,
            OrderStatus2.AT_PICK_UP,
            OrderStatus2.ON_THE_WAY_TO_DROP_OFF,
            OrderStatus2.AT_DROP_OFF,
            OrderStatus2.WAIT_COST_APPROVAL,
            OrderStatus2.CANCEL_REQUESTED,
            OrderStatus2.COST_APPROVED,
            OrderStatus2.COST_DECLINED,

            -> {
                true
            }

            else -> {
                false
            }
        }
    }

    @JvmStatic
    fun isAtOrHeadingToDropOff(order: Order): Boolean {
        return when (order.status) {
            OrderStatus2.ON_THE_WAY_TO_DROP_OFF,
            OrderStatus2.AT_DROP_OFF,
            -> { true }
            else -> { false }
        }
    }

    @JvmStatic
    fun isAtOrHeadingToPickUp(order: Order): Boolean {
        return when (order.status) {
            OrderStatus2.ON_THE_WAY_TO_PICK_UP,
            OrderStatus2.AT_PICK_UP,
            -> { true }
            else -> { false }
        }
    }
}
