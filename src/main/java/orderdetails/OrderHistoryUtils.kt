/*
 * Returns the estimated date of the first history entry that matches the status, has a date, and
 * has isFuture true or null; otherwise returns null.
 */
package orderdetails

import com.ixbevex.coreentity.entity.order.OrderStatus as OrderStatus2
import com.ixbevex.coreentity.entity.order.OrderHistoryItem
import java.time.Instant

fun List<OrderHistoryItem>?.findStatusTime(status: OrderStatus2): Instant? =
  this?.filter { it.status == status && it.estimatedDate != null && it.isFuture != false }
    ?.map { it.estimatedDate }
    ?.firstOrNull()
