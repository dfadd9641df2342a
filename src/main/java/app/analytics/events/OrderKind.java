/*
 * Pairs each order kind, purchase or parcel, with the label getId returns, and getEntries lists
 * both constants from a list built at class load.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderKind {
    PURCHASE("Purchase"),
    PARCEL("Parcel");

    private static final EnumEntries<OrderKind> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private OrderKind(String id) {
        this.id = id;
    }

    public static EnumEntries<OrderKind> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
