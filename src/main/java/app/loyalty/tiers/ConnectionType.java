/*
 * Names two connection kinds and exposes them, in declaration order, as an EnumEntries list built
 * once from values().
 */
package app.loyalty.tiers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionType {

    NETWORK, SERVER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectionType> getEntries() {
        return $ENTRIES;
    }
}
