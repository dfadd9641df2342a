package orderdetails

import com.ixbevex.coreentity.entity.order.Order

// The delivery time is given in seconds.
fun Order.isTimestampInFuture(): Boolean {
    val deliveryTime: Number? = this.deliveryTime
    // Seconds are scaled to milliseconds; a null delivery time gives false.
    return deliveryTime != null && org.joda.time.b_2(deliveryTime.toLong() * 1000).e()
}
