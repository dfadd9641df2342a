package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Uses the same name strings as TaskStatus; keep both enums in step if one changes.
 */
public enum UploadStatus {
    @JA.e_2(name = "completed")
    COMPLETED,
    @JA.e_2(name = "inProgress")
    IN_PROGRESS,
    @JA.e_2(name = "error")
    ERROR;

    /**
     * Returns the shared entries list built once from values().
     */
    public static EnumEntries<UploadStatus> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
