package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Home screen section kinds; each constant is bound to the JSON name in its annotation, so
 * renaming a constant is safe but changing a name breaks parsing.
 */
public enum HomeSection {
    @json.Json(name = "categories")
    CATEGORIES,
    @json.Json(name = "merchants")
    MERCHANTS,
    @json.Json(name = "products")
    PRODUCTS,
    @json.Json(name = "merchant")
    MERCHANT,
    @json.Json(name = "product")
    PRODUCT,
    @json.Json(name = "serviceCategories")
    SERVICE_CATEGORIES,
    @json.Json(name = "taxi")
    TAXI,
    @json.Json(name = "courier")
    COURIER,
    @json.Json(name = "groups")
    GROUPS,
    /**
     * NOTHING is a real wire value, distinct from a missing or unknown section.
     */
    @json.Json(name = "nothing")
    NOTHING,
    @json.Json(name = "nearMe")
    NEAR_ME,
    @json.Json(name = "topUps")
    TOP_UPS,
    @json.Json(name = "subscriptions")
    SUBSCRIPTIONS,
    @json.Json(name = "orderAgain")
    ORDER_AGAIN,
    @json.Json(name = "tabby")
    TABBY,
    @json.Json(name = "singleMerchant")
    SINGLE_MERCHANT;

    /**
     * Built once from values() so getEntries returns the same list without copying the array each
     * call.
     */
    private static final EnumEntries<HomeSection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HomeSection> getEntries() {
        return $ENTRIES;
    }
}
