/*
 * Two schedule kinds; Moshi maps the JSON strings REGULAR and RAMADAN to these constants through
 * @Json.
 */
package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScheduleType {
    @com.squareup.moshi.Json(name = "REGULAR")
    REGULAR,
    
    @com.squareup.moshi.Json(name = "RAMADAN")
    RAMADAN;

    private static final EnumEntries<ScheduleType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScheduleType> getEntries() {
        return $ENTRIES;
    }
}
