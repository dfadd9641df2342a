package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionAction {
    /**
     * getId returns the label, so RENEW gives "Renew" rather than the constant
     * name.
     */
    RENEW("Renew"),
    SUBSCRIBE("Subscribe"),
    UPGRADE("Upgrade");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    SubscriptionAction(String id) {
        this.id = id;
    }

    public static EnumEntries<SubscriptionAction> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
