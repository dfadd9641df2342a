/*
 * Tells whether a taxi ride is wanted now or later. getId returns "Now" or "Later".
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaxiRideTime {
	NOW("Now"),
	LATER("Later");

	public static EnumEntries<TaxiRideTime> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	private final String id;

	TaxiRideTime(String id) {
		this.id = id;
	}

	public final String getId() {
		return this.id;
	}

}
