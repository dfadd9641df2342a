package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityStatus {
    @JA.e_2(name = "AVAILABLE")
    AVAILABLE,

    @JA.e_2(name = "SCHEDULED")
    SCHEDULED,

    @JA.e_2(name = "UNAVAILABLE_TILL")
    UNAVAILABLE_TILL;

    /**
     * getEntries returns a list built once at class load, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AvailabilityStatus> getEntries() {
        return $ENTRIES;
    }
}
