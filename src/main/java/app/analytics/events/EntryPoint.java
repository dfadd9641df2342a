/*
 * Pairs each way of entering a screen with the label getId returns, for example DEEPLINK giving
 * "Deeplink", and getEntries lists the three constants in declaration order.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EntryPoint {
    NAVIGATION_BAR("Navigation bar"),
    DEEPLINK("Deeplink"),
    HOME_SCREEN("Home");

    private static final EnumEntries<EntryPoint> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private EntryPoint(String id) {
        this.id = id;
    }

    public static EnumEntries<EntryPoint> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
