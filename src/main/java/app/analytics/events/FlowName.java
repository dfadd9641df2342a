/*
 * Pairs each flow constant with the label getId returns ("Main" or "Checkout"), and getEntries
 * exposes both through a list built once at class load.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlowName {
    MAIN("Main"),
    CHECKOUT("Checkout");

    private static final EnumEntries<FlowName> entries = EnumEntriesKt.enumEntries(values());

    private final String id;

    private FlowName(String id) {
        this.id = id;
    }

    public static EnumEntries<FlowName> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
