package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutStyle {
    @JA.e_2(name = "BLOCK")
    BLOCK,

    @JA.e_2(name = "HORIZONTAL")
    HORIZONTAL;

    /**
     * Built once when the enum class initializes.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LayoutStyle> getEntries() {
        return $ENTRIES;
    }
}
