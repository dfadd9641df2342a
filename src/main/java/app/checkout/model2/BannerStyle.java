/*
 * Four banner styles, ERROR, PRIMARY, SECONDARY and SUCCESS, which Moshi reads from JSON strings
 * with the same names. getEntries returns the cached entry list.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum BannerStyle {

    @Json(name = "ERROR") ERROR,
    @Json(name = "PRIMARY") PRIMARY,
    @Json(name = "SECONDARY") SECONDARY,
    @Json(name = "SUCCESS") SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BannerStyle> getEntries() {
        return $ENTRIES;
    }
}
