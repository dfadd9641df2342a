/*
 * Pairs two notification actions with labels from getId. Both labels match those of
 * NotificationTapAction's constants of the same names; there is no cross-button constant here.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PushNotificationAction {
    TAPPED_ABOVE("Tapped above the notification"),
    TAPPED_OKAY("Tapped on the okay button");

    private static final EnumEntries<PushNotificationAction> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private PushNotificationAction(String id) {
        this.id = id;
    }

    public static EnumEntries<PushNotificationAction> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
