/*
 * Enum of five constants whose names follow resource naming; getEntries returns one list, built
 * from values() at class initialization.
 */
package app.resources2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LanveViaStub {
	media_strip_camera_preview_overlay,
	media_strip_camera_stub,
	media_strip_gallery_stub_add_more,
	media_strip_gallery_stub_gallery,
	media_strip_video_marker;

	private static final EnumEntries<LanveViaStub> $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<LanveViaStub> getEntries() {
		return $ENTRIES;
	}

}
