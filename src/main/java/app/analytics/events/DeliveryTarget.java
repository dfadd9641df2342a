/*
 * Tells whether a delivery goes to the user or to a friend. getId returns a lowercase phrase, so
 * SELF yields "delivery to me".
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryTarget {
	SELF("delivery to me"),
	FRIEND("delivery to friend");

	public static EnumEntries<DeliveryTarget> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	private final String id;

	DeliveryTarget(String id) {
		this.id = id;
	}

	public final String getId() {
		return this.id;
	}

}
