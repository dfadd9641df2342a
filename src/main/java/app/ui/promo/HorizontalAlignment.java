package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Same names as TextAlignment, but CENTER comes second, so the ordinals differ.
 */
public enum HorizontalAlignment {
    @JA.e_2(name = "LEADING")
    LEADING,

    @JA.e_2(name = "CENTER")
    CENTER,

    @JA.e_2(name = "TRAILING")
    TRAILING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HorizontalAlignment> getEntries() {
        return $ENTRIES;
    }
}
