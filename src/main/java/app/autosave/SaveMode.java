/*
 * Three save modes in ordinal order NEVER, SAVE_ONLY_WIFI, SAVE; getEntries returns the same
 * cached list on every call, so reordering the constants changes both ordinals and list order.
 */
package app.autosave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveMode {
    NEVER,
    SAVE_ONLY_WIFI,
    SAVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SaveMode> getEntries() {
        return $ENTRIES;
    }
}
