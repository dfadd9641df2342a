package com.ixbevex.paynow.ui.paynoworderslist.delegate

/**
 * A section title row of the pay-now orders list (delivery orders, courier orders). Equality is by
 * title, so an unchanged header is not rebound.
 */
data class PayNowHeaderItem(
    val title: String,
)
