package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * NONE is ordinal 0; FIT and FILL follow in declaration order.
 */
public enum ContentMode {
    @JA.e_2(name = "NONE")
    NONE,

    @JA.e_2(name = "FIT")
    FIT,

    @JA.e_2(name = "FILL")
    FILL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContentMode> getEntries() {
        return $ENTRIES;
    }
}
