package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductAvailability {
    /**
     * The annotation's name is the wire value; renaming a constant keeps parsing working only
     * while this string stays the same.
     */
    @JA.e_2(name = "AVAILABLE")
    AVAILABLE,
    
    @JA.e_2(name = "REMOVED")
    REMOVED,
    
    @JA.e_2(name = "TEMPORARY_UNAVAILABLE")
    TEMPORARY_UNAVAILABLE,
    
    @JA.e_2(name = "SCHEDULED_AVAILABILITY")
    SCHEDULED_AVAILABILITY;

    /**
     * EnumEntries is built once from values(), so callers share one list instead of each copying
     * the array.
     */
    private static final EnumEntries<ProductAvailability> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProductAvailability> getEntries() {
        return $ENTRIES;
    }
}
