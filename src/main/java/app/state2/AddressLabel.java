/*
 * Four address labels, each serialized by Moshi under the same string as the constant; HISTORY
 * also appears in AddressKind with that JSON string.
 */
package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressLabel {
    @com.squareup.moshi.Json(name = "HOME")
    HOME,
    @com.squareup.moshi.Json(name = "WORK")
    WORK,
    @com.squareup.moshi.Json(name = "OTHER")
    OTHER,
    @com.squareup.moshi.Json(name = "HISTORY")
    HISTORY;

    public static EnumEntries<AddressLabel> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
