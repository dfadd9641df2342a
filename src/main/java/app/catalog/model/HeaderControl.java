/*
 * Header control kinds decoded by Moshi from the JSON strings MERCHANTS_DISPLAY_TYPE_SWITCHER and
 * LANGUAGE_SWITCHER; getEntries returns the entries list cached at class load.
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HeaderControl {
    @com.squareup.moshi.Json(name = "MERCHANTS_DISPLAY_TYPE_SWITCHER")
    MERCHANTS_DISPLAY_TYPE_SWITCHER,
    @com.squareup.moshi.Json(name = "LANGUAGE_SWITCHER")
    LANGUAGE_SWITCHER;

    private static final EnumEntries<HeaderControl> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HeaderControl> getEntries() {
        return $ENTRIES;
    }
}
