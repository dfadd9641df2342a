/*
 * Chart kinds IMAGE and LINE, with no JSON name mapping; getEntries returns the entries list
 * cached from values().
 */
package app.charts.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChartType {
    IMAGE,
    LINE;

    private static final EnumEntries<ChartType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChartType> getEntries() {
        return $ENTRIES;
    }
}
