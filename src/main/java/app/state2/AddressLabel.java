package app.state2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * HISTORY also appears in AddressKind; the two enums are separate types despite the shared name.
 */
public enum AddressLabel {
    @JA.e_2(name = "HOME")
    HOME,
    @JA.e_2(name = "WORK")
    WORK,
    @JA.e_2(name = "OTHER")
    OTHER,
    @JA.e_2(name = "HISTORY")
    HISTORY;

    /**
     * Shared entries list, same order as the declaration.
     */
    public static EnumEntries<AddressLabel> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
