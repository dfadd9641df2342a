/*
 * Same constants and JSON strings as ItemStatus, created, inProgress and error, but a separate
 * type, so values do not convert between the two.
 */
package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JobStatus {
    @com.squareup.moshi.Json(name="created")
    CREATED,
    @com.squareup.moshi.Json(name = "inProgress")
    IN_PROGRESS,
    @com.squareup.moshi.Json(name = "error")
    ERROR;

    public static EnumEntries<JobStatus> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
