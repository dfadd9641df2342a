/*
 * Gives each delivery kind a display label, returned by getType, and lists every constant through
 * getEntries in declaration order.
 */
package app.analytics5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryType {
    Delivery("Delivery"),
    Digital("Digital");

    /**
     * Built once from values() when the enum class loads, so every getEntries call returns this
     * same list.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final String type;

    DeliveryType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public static EnumEntries<DeliveryType> getEntries() {
        return entries;
    }
}
