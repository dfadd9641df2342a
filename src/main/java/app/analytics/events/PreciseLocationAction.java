/*
 * Names the choices on a precise-location prompt. getAction returns each label, and the label of
 * ALLOW itself says the option is Android only.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreciseLocationAction {
	ALLOW("Allow (Android only)"),
	GO_TO_SETTINGS("Go to settings"),
	CLOSE("Close");

	public static EnumEntries<PreciseLocationAction> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	private final String action;

	PreciseLocationAction(String action) {
		this.action = action;
	}

	public final String getAction() {
		return this.action;
	}

}
