/*
 * Lists six availability states. Each constant's Moshi @Json name matches its Java name, so JSON
 * strings map one-to-one onto constants.
 */
package app.availability;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityStatus {
    @Json(name = "AVAILABLE")
    AVAILABLE,
    @Json(name = "AVAILABLE_MAX_POS_ONLY")
    AVAILABLE_MAX_POS_ONLY,
    @Json(name = "UNAVAILABLE")
    UNAVAILABLE,
    @Json(name = "UNAVAILABLE_TEMPORARILY")
    UNAVAILABLE_TEMPORARILY,
    @Json(name = "UNAVAILABLE_BY_SCHEDULE")
    UNAVAILABLE_BY_SCHEDULE,
    @Json(name = "ERROR")
    ERROR;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries<AvailabilityStatus> getEntries() {
        return $ENTRIES;
    }
    static {
        // values() returns an array in declaration order. It is wrapped once at class
        // initialisation, so getEntries returns the same list object on every call.
        AvailabilityStatus[] $VALUES = values();
        $ENTRIES = EnumEntriesKt.enumEntries($VALUES);
    }
}
