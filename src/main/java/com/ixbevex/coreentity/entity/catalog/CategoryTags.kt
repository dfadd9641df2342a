/*
 * Bundles one non-null category with its list of tags and list of products.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.entity.Product

data class CategoryTags(
    val category: Category,
    val tags: List<Tag>,
    val products: List<Product>,
)
