/*
 * Two offer kinds that Moshi maps through @Json names equal to the constant names; getEntries
 * returns a cached list.
 */
package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OfferType {
    @com.squareup.moshi.Json(name = "DISCOUNT")
    DISCOUNT,
    
    @com.squareup.moshi.Json(name = "DELIVERY")
    DELIVERY;

    private static final EnumEntries<OfferType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OfferType> getEntries() {
        return $ENTRIES;
    }
}
