/*
 * Media strings picked for one product id; the private nanoTime stamp takes part in equals, so
 * identical picks compare unequal.
 */
package com.ixbevex.courier.entity.product

data class SelectedProductMedia(
    val productId: String,
    val media: List<String>,
    private val timeStamp: Long = System.nanoTime()
)
