/*
 * Lists three contact kinds, each with a label from getId. getEntries returns them in the order
 * Address, Merchant, Friend.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactType {
	ADDRESS("Address"),
	MERCHANT("Merchant"),
	FRIEND("Friend");

	public static EnumEntries<ContactType> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	private final String id;

	ContactType(String id) {
		this.id = id;
	}

	public final String getId() {
		return this.id;
	}

}
