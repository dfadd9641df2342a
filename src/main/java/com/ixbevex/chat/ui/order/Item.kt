/*
 * Immutable value holding one ordered product's id, name, quantity, optional options and optional
 * image list.
 */
package com.ixbevex.chat.ui.order

import com.ixbevex.coreentity.entity.order.ProductOption

internal data class Item(
    val id: Int,
    val name: String,
    val options: List<ProductOption>?,
    val quantity: Int,
    val images: List<String>?
)
