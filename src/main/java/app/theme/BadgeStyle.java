/*
 * Lists three badge styles and exposes them as a Kotlin EnumEntries list built once at class load.
 */
package app.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BadgeStyle {
    PLAIN,
    PLAIN_WITH_BORDER,
    COLOURFUL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BadgeStyle> getEntries() {
        return entries;
    }
}
