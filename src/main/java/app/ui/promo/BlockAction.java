package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * getEntries lists MERCHANT_KIND_SWITCH first, then ACTION, following declaration order.
 */
public enum BlockAction {
    @JA.e_2(name = "MERCHANT_KIND_SWITCH")
    MERCHANT_KIND_SWITCH,

    @JA.e_2(name = "ACTION")
    ACTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BlockAction> getEntries() {
        return $ENTRIES;
    }
}
