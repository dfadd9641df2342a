/*
 * Two sources, main and checkout, each carrying a readable id string.
 */
package com.ixbevex.analytics.events

enum class OrderCreationForbiddenSource(val id: String) {
    MAIN("Main"),
    CHECKOUT("Checkout")
}
