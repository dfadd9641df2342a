/*
 * Same shape as CategoryTags, but it holds a required merchant instead of a category.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.entity.Product

data class MerchantTags(
    val merchant: Merchant,
    val tags: List<Tag>,
    val products: List<Product>,
)
