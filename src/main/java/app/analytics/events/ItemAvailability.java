package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemAvailability {
    /**
     * getTypeName returns the label. For example, UNAVAILABLE_IN_NEAREST_POS
     * gives "Unavailable in a nearest POS", and editing the text changes what callers receive.
     */
    AVAILABLE_ITEMS("Available items"),
    UNAVAILABLE_ITEMS("Unavailable items"),
    UNAVAILABLE_IN_NEAREST_POS("Unavailable in a nearest POS"),
    UNAVAILABLE_BY_SCHEDULE_ITEMS("Unavailable by schedule items"),
    ITEMS_CHANGED_BY_THE_MERCHANT_SINCE_ADDED_TO_CART("Items changed by the merchant since added to the cart");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    ItemAvailability(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<ItemAvailability> getEntries() {
        return $ENTRIES;
    }

    public final String getTypeName() {
        return typeName;
    }
}
