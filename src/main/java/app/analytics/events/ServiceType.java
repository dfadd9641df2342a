/*
 * Pairs each service offered with the label getId returns ("Delivery", "Courier" or "Taxi"), and
 * getEntries lists them in declaration order.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceType {
    DELIVERY("Delivery"),
    COURIER("Courier"),
    TAXI("Taxi");

    private static final EnumEntries<ServiceType> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private ServiceType(String id) {
        this.id = id;
    }

    public static EnumEntries<ServiceType> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
