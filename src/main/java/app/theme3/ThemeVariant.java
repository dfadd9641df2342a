/*
 * Two named theme variants, CERULEAN and DE_YORK, carrying no data. getEntries returns a list
 * built once from values().
 */
package app.theme3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeVariant {
    CERULEAN,
    DE_YORK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ThemeVariant> getEntries() {
        return $ENTRIES;
    }
}
