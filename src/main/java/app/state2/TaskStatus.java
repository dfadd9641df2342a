package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant carries a com.squareup.moshi.Json name; the string, not the Java name, is what links it to its
 * external value, so renaming a constant is safe but changing a name string is not.
 */
public enum TaskStatus {
    @com.squareup.moshi.Json(name = "completed")
    COMPLETED,
    @com.squareup.moshi.Json(name = "inProgress")
    IN_PROGRESS,
    @com.squareup.moshi.Json(name = "error")
    ERROR;

    /**
     * Returns the constants in declaration order as an immutable list built once.
     */
    public static EnumEntries<TaskStatus> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
