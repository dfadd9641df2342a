package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Here the com.squareup.moshi.Json names equal the constant names, so a rename must change both together.
 */
public enum AddressKind {
    @com.squareup.moshi.Json(name = "USER_DEFINED")
    USER_DEFINED,
    @com.squareup.moshi.Json(name = "FAVORITE")
    FAVORITE,
    @com.squareup.moshi.Json(name = "HISTORY")
    HISTORY;

    /**
     * Returns entries in declaration order, which is the order callers will see.
     */
    public static EnumEntries<AddressKind> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
