/*
 * Section kinds decoded by Moshi from lowerCamelCase JSON names that differ from the constant
 * names. For example, "serviceCategories" maps to SERVICE_CATEGORIES and "nearMe" maps to NEAR_ME.
 * getEntries returns all sixteen constants in declaration order, cached once.
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeSection {
    @com.squareup.moshi.Json(name = "categories")
    CATEGORIES,
    @com.squareup.moshi.Json(name = "merchants")
    MERCHANTS,
    @com.squareup.moshi.Json(name = "products")
    PRODUCTS,
    /**
     * Singular "merchant" and plural "merchants" are separate constants, so the JSON value must
     * match exactly, including the trailing s.
     */
    @com.squareup.moshi.Json(name = "merchant")
    MERCHANT,
    @com.squareup.moshi.Json(name = "product")
    PRODUCT,
    @com.squareup.moshi.Json(name = "serviceCategories")
    SERVICE_CATEGORIES,
    @com.squareup.moshi.Json(name = "taxi")
    TAXI,
    @com.squareup.moshi.Json(name = "courier")
    COURIER,
    @com.squareup.moshi.Json(name = "groups")
    GROUPS,
    @com.squareup.moshi.Json(name = "nothing")
    NOTHING,
    @com.squareup.moshi.Json(name = "nearMe")
    NEAR_ME,
    @com.squareup.moshi.Json(name = "topUps")
    TOP_UPS,
    @com.squareup.moshi.Json(name = "subscriptions")
    SUBSCRIPTIONS,
    @com.squareup.moshi.Json(name = "orderAgain")
    ORDER_AGAIN,
    @com.squareup.moshi.Json(name = "tabby")
    TABBY,
    @com.squareup.moshi.Json(name = "singleMerchant")
    SINGLE_MERCHANT;

    private static final EnumEntries<HomeSection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HomeSection> getEntries() {
        return $ENTRIES;
    }
}
