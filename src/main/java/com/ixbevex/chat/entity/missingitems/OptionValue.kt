/*
 * Describes one chosen value of a product option, with its quantity.
 */
package com.ixbevex.chat.entity.missingitems

data class OptionValue(
    val id: String,
    val name: String,
    val quantity: Int
)
