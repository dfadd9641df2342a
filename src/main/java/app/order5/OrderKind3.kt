/*
 * Represents an order by kind, each of four Parcelize-generated variants carrying its orderId;
 * being sealed, a when over it can cover every kind.
 */
package app.order5

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface OrderKind3 : Parcelable {val orderId: String
    @Parcelize
    data class Taxi(override val orderId: String):OrderKind3
    @Parcelize
    data class Delivery(override val orderId: String):OrderKind3
    @Parcelize
    data class Digital(override val orderId: String):OrderKind3
    @Parcelize
    data class Courier(override val orderId: String):OrderKind3
}
