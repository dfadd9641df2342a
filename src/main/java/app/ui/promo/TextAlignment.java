package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declared LEADING, TRAILING, CENTER, unlike HorizontalAlignment, so the ordinals differ.
 */
public enum TextAlignment {
    @JA.e_2(name = "LEADING")
    LEADING,

    @JA.e_2(name = "TRAILING")
    TRAILING,

    @JA.e_2(name = "CENTER")
    CENTER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TextAlignment> getEntries() {
        return $ENTRIES;
    }
}
