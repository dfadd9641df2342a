/*
 * A closed pair of receipt forms: one holds a merchant name, the other an optional image string.
 */
package app.order5

sealed interface OrderReceipt {
    data class DeliveryReceipt(val merchantName: String) : OrderReceipt {
        override fun toString() = "Delivery(merchantName=$merchantName)"
    }

    data class CourierReceipt(val receiptImage: String?) : OrderReceipt {
        override fun toString() = "Courier(receiptImage=$receiptImage)"
    }
}
