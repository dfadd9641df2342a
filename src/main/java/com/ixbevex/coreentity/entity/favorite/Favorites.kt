/*
 * Holds favorited merchant and product IDs as sets, so duplicates collapse.
 */
package com.ixbevex.coreentity.entity.favorite

data class Favorites(
    val merchantIds:Set<String>,
    val productIds: Set<String>
)
