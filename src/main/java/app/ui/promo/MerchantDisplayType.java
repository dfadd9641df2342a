package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MerchantDisplayType {
    @JA.e_2(name = "LARGE")
    LARGE,

    @JA.e_2(name = "SMALL")
    SMALL,

    @JA.e_2(name = "COMPACT")
    COMPACT,

    @JA.e_2(name = "LITE")
    LITE,

    @JA.e_2(name = "COMPACT_NON_CUSTOMIZABLE")
    COMPACT_NON_CUSTOMIZABLE;

    /**
     * Built once from values() in declaration order; reordering constants reorders getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MerchantDisplayType> getEntries() {
        return $ENTRIES;
    }
}
