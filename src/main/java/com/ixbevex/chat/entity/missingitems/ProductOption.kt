/*
 * Groups the values selected for one product option, each with a quantity.
 */
package com.ixbevex.chat.entity.missingitems

data class ProductOption(
    val selectedValues: List<OptionValue>
)
