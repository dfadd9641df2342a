/*
 * Three availability states, each serialized by Moshi as the JSON string of its own name;
 * getEntries exposes them as a Kotlin EnumEntries list built once from values().
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityStatus {
    @com.squareup.moshi.Json(name = "AVAILABLE")
    AVAILABLE,

    @com.squareup.moshi.Json(name = "SCHEDULED")
    SCHEDULED,

    @com.squareup.moshi.Json(name = "UNAVAILABLE_TILL")
    UNAVAILABLE_TILL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AvailabilityStatus> getEntries() {
        return $ENTRIES;
    }
}
