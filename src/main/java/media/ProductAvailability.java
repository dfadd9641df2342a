/*
 * Four availability states read from JSON. Moshi matches each by its @Json name, which equals the
 * constant name, so renaming a constant alone leaves the wire value unchanged. getEntries returns
 * a list built once from values().
 */
package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductAvailability {
    @com.squareup.moshi.Json(name = "AVAILABLE")
    AVAILABLE,
    
    @com.squareup.moshi.Json(name = "REMOVED")
    REMOVED,
    
    @com.squareup.moshi.Json(name = "TEMPORARY_UNAVAILABLE")
    TEMPORARY_UNAVAILABLE,
    
    @com.squareup.moshi.Json(name = "SCHEDULED_AVAILABILITY")
    SCHEDULED_AVAILABILITY;

    private static final EnumEntries<ProductAvailability> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProductAvailability> getEntries() {
        return $ENTRIES;
    }
}
