/*
 * Pairs each answer constant with the short label getId returns ("Yes", "No" or "Wrong OA"), and
 * getEntries gives all three in declaration order from a list built once.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MerchantAnswer {
    TO_YOU_MERCHANT("Yes"),
    OTHER_MERCHANT("No"),
    OTHER_OA_MERCHANT("Wrong OA");

    private static final EnumEntries<MerchantAnswer> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private MerchantAnswer(String id) {
        this.id = id;
    }

    public static EnumEntries<MerchantAnswer> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
