/*
 * Kinds of content a catalog entry can hold, with the names Gson uses in JSON. Declaration order
 * matters because Category parcels store the ordinal. Constant names must also match the
 * HomeSection names that CategoryKt passes to valueOf.
 */
package com.ixbevex.toyou.android.model.client.catalog

import com.google.gson.annotations.SerializedName

enum class CategoryItemKind {
    @SerializedName("categories")
    CATEGORIES,
    @SerializedName("merchants")
    MERCHANTS,
    @SerializedName("products")
    PRODUCTS,
    @SerializedName("merchant")
    MERCHANT,
    @SerializedName("product")
    PRODUCT,
    @SerializedName("serviceCategories")
    SERVICE_CATEGORIES,
    @SerializedName("taxi")
    TAXI,
    @SerializedName("courier")
    COURIER,
    @SerializedName("groups")
    GROUPS,
    @SerializedName("nothing")
    NOTHING,
    @SerializedName("nearMe")
    NEAR_ME,
    @SerializedName("topUps")
    TOP_UPS,
    @SerializedName("subscriptions")
    SUBSCRIPTIONS,
    @SerializedName("orderAgain")
    ORDER_AGAIN,
    @SerializedName("tabby")
    TABBY;
}
