/*
 * Pairs each navigation target with the label getId returns, such as USER_SETTINGS giving "User
 * settings", and getEntries lists the three constants in declaration order.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenDestination {
    USER_SETTINGS("User settings"),
    HOME_SCREEN("Home"),
    MAP("Map");

    private static final EnumEntries<ScreenDestination> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private ScreenDestination(String id) {
        this.id = id;
    }

    public static EnumEntries<ScreenDestination> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
