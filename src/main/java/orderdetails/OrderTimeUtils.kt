package orderdetails

import com.ixbevex.coreentity.entity.order.Order

// The delivery time is given in seconds.
fun Order.isTimestampInFuture(): Boolean {
    val deliveryTime: Number? = this.deliveryTimeSeconds
    // Seconds are scaled to milliseconds; a null delivery time gives false.
    return deliveryTime != null && org.joda.time.DateTime(deliveryTime.toLong() * 1000).isAfterNow
}
