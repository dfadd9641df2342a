package com.ixbevex.coreentity.entity.order

/**
 * A sealed interface representing specific details for a "Pay Now" order.
 * Each implementation contains the unique data structure required for its order type
 * (e.g., courier or delivery).
 */
sealed interface PayNowOrderData {

    /**
     * Data for a courier order.
     *
     * @property receiptImage The receipt image, if any.
     */
    data class Courier(
        val receiptImage: String?
    ) : PayNowOrderData

    /**
     * Data for a delivery order.
     *
     * @property merchantName Name of the delivery merchant.
     */
    data class Delivery(
        val merchantName: String
    ) : PayNowOrderData
}
