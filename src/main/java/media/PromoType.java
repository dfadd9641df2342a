package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromoType {
    /**
     * DISCOUNT also appears in OfferType; the two enums are distinct types despite the shared
     * name.
     */
    @JA.e_2(name = "PROMO")
    PROMO,
    
    @JA.e_2(name = "DISCOUNT")
    DISCOUNT;

    private static final EnumEntries<PromoType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromoType> getEntries() {
        return $ENTRIES;
    }
}
