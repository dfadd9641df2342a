package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Here the JA.e_2 names equal the constant names, so a rename must change both together.
 */
public enum AddressKind {
    @JA.e_2(name = "USER_DEFINED")
    USER_DEFINED,
    @JA.e_2(name = "FAVORITE")
    FAVORITE,
    @JA.e_2(name = "HISTORY")
    HISTORY;

    /**
     * Returns entries in declaration order, which is the order callers will see.
     */
    public static EnumEntries<AddressKind> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
