/*
 * Whether the app is in BACKGROUND or FOREGROUND. getEntries returns a list built once from
 * values(), in declaration order.
 */
package app.meta;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Visibility {
     BACKGROUND,
     FOREGROUND;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Visibility> getEntries() {
        return $ENTRIES;
    }
}
