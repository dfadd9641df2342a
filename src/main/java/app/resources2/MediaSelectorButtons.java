/*
 * Single-constant enum; getEntries returns the list built once from values() at class
 * initialization.
 */
package app.resources2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaSelectorButtons {
	common_media_selector_buttons;

	private static final EnumEntries<MediaSelectorButtons> $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<MediaSelectorButtons> getEntries() {
		return $ENTRIES;
	}

}
