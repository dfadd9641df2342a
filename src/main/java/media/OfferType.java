package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OfferType {
    /**
     * The annotated name is the serialized form, separate from the Java constant name.
     */
    @JA.e_2(name = "DISCOUNT")
    DISCOUNT,
    
    @JA.e_2(name = "DELIVERY")
    DELIVERY;

    private static final EnumEntries<OfferType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OfferType> getEntries() {
        return $ENTRIES;
    }
}
