/*
 * Lists the four swipe modes; getEntries returns an EnumEntries built once from values() when the
 * class loads.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SwipeMode {
    DEFAULT, SWIPE_LEFT, SWIPE_RIGHT, SWIPE_UP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SwipeMode> getEntries() {
        return $ENTRIES;
    }
}
