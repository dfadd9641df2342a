/*
 * Two order-list modes; the entries list is built once from values() and reused by getEntries().
 */
package app.orders;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListMode {
    ACTIVE,
    HISTORY;

    private static final EnumEntries<ListMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ListMode> getEntries() {
        return ENTRIES;
    }
}
