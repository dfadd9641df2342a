/*
 * Two load states, IDLE and ACTIVE, whose entries list is built once and returned by getEntries.
 */
package app.analytics7;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
	IDLE,
	ACTIVE;
	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<LoadState> getEntries() {
		return ENTRIES;
	}
}
