/*
 * Two-constant enum; getEntries returns a Kotlin EnumEntries list built once from values().
 */
package app.mode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum RunMode {
    Main,
    Placeholder;

    public static EnumEntries<RunMode> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
