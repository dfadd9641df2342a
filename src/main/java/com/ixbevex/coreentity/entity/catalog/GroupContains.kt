/*
 * Two JSON values, products and groups, which Moshi maps to these constants.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json

enum class GroupContains {
    @Json(name = "products")
    PRODUCTS,

    @Json(name = "groups")
    GROUPS,
}
