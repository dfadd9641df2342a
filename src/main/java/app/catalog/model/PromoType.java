package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Promo style, parsed from the lower-case JSON names shown.
 */
public enum PromoType {
    @json.Json(name = "regular")
    REGULAR,
    @json.Json(name = "special")
    SPECIAL,
    @json.Json(name = "banner")
    BANNER;

    private static final EnumEntries<PromoType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromoType> getEntries() {
        return $ENTRIES;
    }
}
