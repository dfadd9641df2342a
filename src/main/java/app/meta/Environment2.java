/*
 * Two deployment targets, SANDBOX and PRODUCTION. getEntries returns a list built once from
 * values(), in declaration order.
 */
package app.meta;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Environment2 {
    SANDBOX,
    PRODUCTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Environment2> getEntries() {
        return $ENTRIES;
    }
}
