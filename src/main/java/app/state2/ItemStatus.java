/*
 * Moshi maps these constants to the strings created, inProgress and error; those strings, not the
 * constant names, are what is read and written.
 */
package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemStatus {
    @com.squareup.moshi.Json(name = "created")
    CREATED,
    @com.squareup.moshi.Json(name = "inProgress")
    IN_PROGRESS,
    @com.squareup.moshi.Json(name = "error")
    ERROR;

    public static EnumEntries<ItemStatus> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
