/*
 * Lists two analytics event kinds, each with a label returned by getId, and getEntries lists them
 * in declaration order.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsEvent {
	SERVICE("Service"),
	CUSTOM_ITEM("Custom");

	public static EnumEntries<AnalyticsEvent> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	private final String id;

	AnalyticsEvent(String id) {
		this.id = id;
	}

	public final String getId() {
		return this.id;
	}

}
