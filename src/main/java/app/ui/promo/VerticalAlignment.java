package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ordinals are TOP 0, CENTER 1, BOTTOM 2; getEntries follows the same order.
 */
public enum VerticalAlignment {
    @JA.e_2(name = "TOP")
    TOP,

    @JA.e_2(name = "CENTER")
    CENTER,

    @JA.e_2(name = "BOTTOM")
    BOTTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VerticalAlignment> getEntries() {
        return $ENTRIES;
    }
}
