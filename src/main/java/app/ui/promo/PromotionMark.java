package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each annotation name repeats its constant's name exactly.
 */
public enum PromotionMark {
    @JA.e_2(name = "PROMO")
    PROMO,

    @JA.e_2(name = "DISCOUNT")
    DISCOUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromotionMark> getEntries() {
        return $ENTRIES;
    }
}
