/*
 * Defines three UI states whose Moshi JSON names equal their constant names. getEntries returns
 * the entries list built once from values().
 */
package app.ui.style2;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum C3State {
    @Json(name = "NORMAL")
    NORMAL,
    @Json(name = "DISABLED")
    DISABLED,
    @Json(name = "SELECTED")
    SELECTED;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<C3State> getEntries() {
        return $ENTRIES;
    }
}
