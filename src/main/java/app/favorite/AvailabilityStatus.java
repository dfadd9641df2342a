/*
 * Lists three availability states and exposes them through a Kotlin EnumEntries list built once
 * from values().
 */
package app.favorite;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityStatus {
    ACTIVE,
    AVAILABLE_BY_SCHEDULE,
    UNAVAILABLE_TILL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AvailabilityStatus> getEntries() {
        return entries;
    }
}
