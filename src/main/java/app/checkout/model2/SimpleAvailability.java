/*
 * Two-state availability, AVAILABLE or UNAVAILABLE, without the reason values that the other
 * availability enums carry. Moshi maps both from their constant names.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum SimpleAvailability {

    @Json(name = "AVAILABLE") AVAILABLE,
    @Json(name = "UNAVAILABLE") UNAVAILABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SimpleAvailability> getEntries() {
        return $ENTRIES;
    }
}
