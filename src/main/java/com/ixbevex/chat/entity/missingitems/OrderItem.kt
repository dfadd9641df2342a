/*
 * Describes one ordered line: its quantity, product and the options chosen.
 */
package com.ixbevex.chat.entity.missingitems

data class OrderItem(
    val id: Int,
    val quantity: Int,
    val product: Product,
    val productOptions: List<ProductOption>
)
