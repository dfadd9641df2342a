/*
 * Same three JSON strings as TaskStatus: completed, inProgress and error; Moshi reads and writes
 * these strings rather than the constant names.
 */
package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UploadStatus {
    @com.squareup.moshi.Json(name = "completed")
    COMPLETED,
    @com.squareup.moshi.Json(name = "inProgress")
    IN_PROGRESS,
    @com.squareup.moshi.Json(name = "error")
    ERROR;

    public static EnumEntries<UploadStatus> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
