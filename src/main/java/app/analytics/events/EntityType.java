/*
 * Pairs each entity kind, merchant or product, with the label getId returns, and getEntries lists
 * both constants in declaration order from a list built once.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EntityType {
    MERCHANT("Merchant"),
    PRODUCT("Product");

    private static final EnumEntries<EntityType> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private EntityType(String id) {
        this.id = id;
    }

    public static EnumEntries<EntityType> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
