/*
 * Lists the kinds of catalog item. Moshi reads and writes each constant by the name in its Json
 * annotation, not by the Kotlin constant name.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json

enum class CategoryItemKind {
    @Json(name = "categories")
    CATEGORIES,

    @Json(name = "merchants")
    MERCHANTS,

    @Json(name = "products")
    PRODUCTS,

    @Json(name = "merchant")
    MERCHANT,

    @Json(name = "product")
    PRODUCT,

    @Json(name = "serviceCategories")
    SERVICE_CATEGORIES,

    @Json(name = "taxi")
    TAXI,

    @Json(name = "courier")
    COURIER,

    @Json(name = "groups")
    GROUPS,

    @Json(name = "nothing")
    NOTHING,

    /**
     * Constants with several words map to camelCase JSON names such as nearMe, topUps and
     * orderAgain.
     */
    @Json(name = "nearMe")
    NEAR_ME,

    @Json(name = "topUps")
    TOP_UPS,

    @Json(name = "subscriptions")
    SUBSCRIPTIONS,

    @Json(name = "orderAgain")
    ORDER_AGAIN,

    @Json(name = "tabby")
    TABBY,
}
