/*
 * Pairs each color theme with two Android color resource ids from ColorIds: one for the background
 * and one for the main color, both fixed per constant.
 */
package app.theme3;

import app.resources.ColorIds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeColors {
    AMARANTH(ColorIds.amaranthBackground, ColorIds.amaranth),
    MINE_SHAFT(ColorIds.mineShaftBackground, ColorIds.mineShaft);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Both fields hold resource ids, not color values, so they must be resolved through Resources
     * before drawing.
     */
    private final int backgroundColorResId;
    private final int mainColorResId;

    ThemeColors(int backgroundColorResId, int mainColorResId) {
        this.backgroundColorResId = backgroundColorResId;
        this.mainColorResId = mainColorResId;
    }

    public final int getBackgroundColorResId() {
        return this.backgroundColorResId;
    }

    public final int getMainColorResId() {
        return this.mainColorResId;
    }

    public static EnumEntries<ThemeColors> getEntries() {
        return $ENTRIES;
    }
}
