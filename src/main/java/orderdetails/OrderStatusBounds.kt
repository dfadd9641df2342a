/*
 * Pairs a required center point with optional bounds, comparing and hashing on both; null bounds
 * hash as 0.
 */
package orderdetails

import app.map.model.LatLng2
import app.map.model.LatLngBounds as LatLngBounds2

class OrderStatusBounds(
    val bounds: LatLngBounds2? = null,
    val center: LatLng2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is OrderStatusBounds) {
            return false
        }

        if (this.bounds != other.bounds) {
            return false
        } else if (this.center != other.center) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return (this.bounds?.hashCode() ?: 0) * 31 + this.center.hashCode()
    }

    override fun toString(): String {
        return "OrderStatusBounds(bounds=" + this.bounds + ", center=" + this.center + ")"
    }

    companion object {
        @JvmField
        val mask: Int = LatLng2.SIZE_HINT or LatLngBounds2.SIZE_HINT
    }
}
