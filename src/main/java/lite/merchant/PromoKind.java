/*
 * Lists the two promotion kinds, promo and discount, and keeps a Kotlin EnumEntries list of both.
 */
package lite.merchant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromoKind {

    PROMO,

    DISCOUNT;

    private static final EnumEntries<PromoKind> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromoKind> getEntries() {
        return ENTRIES;
    }
}
