package com.ixbevex.coreentity.entity.cart

/**
 * Sums the items' counts, not the entries: two items with counts 2 and 3 give 5.
 */
fun List<CartItem>.quantity(): Int = sumOf { it.count }
