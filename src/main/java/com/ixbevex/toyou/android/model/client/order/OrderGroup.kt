/*
 * Lists three order groups with no data attached.
 */
package com.ixbevex.toyou.android.model.client.order

enum class OrderGroup {
    DRIVER, DELIVERY, COURIER
}
