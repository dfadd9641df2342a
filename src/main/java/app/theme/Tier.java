/*
 * Lists five ordered tiers and exposes them as a Kotlin EnumEntries list built once at class load.
 */
package app.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Tier {
    TIER1,
    TIER2,
    TIER3,
    TIER4,
    TIER5;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Tier> getEntries() {
        return entries;
    }
}
