/*
 * Names where a receipt was opened from, each with its reported label.
 */
package com.ixbevex.analytics.entity.paynow

enum class ReceiptSource(internal val sourceName: String) {
    PAY_NOW_PROMPT("Pay now prompt"),
    LIST_OF_PAY_NOW_ORDERS("List of Pay now orders")
}
