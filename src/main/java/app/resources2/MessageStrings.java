/*
 * Enum of twenty constants named like string resources. Ordinals follow declaration order, so
 * inserting a constant shifts the ordinals of every constant after it.
 */
package app.resources2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageStrings {
	messages_chat_message_read,
	messages_chat_message_pending,
	messages_chat_message_failed,
	messages_chat_message_sent,
	messages_chat_message_delivered,
	common_button_retry,
	common_button_cancel,
	messages_chat_copy,
	messages_chat_service_created_conversation,
	messages_chat_conversation_created,
	messages_chat_message_unknown,
	common_media_selector_error_max_media_reached,
	common_error_camera_access_denied_description,
	common_button_ok,
	messages_chat_message_location,
	messages_chat_message_image,
	messages_chat_message_video,
	/**
	 * These last three names repeat constants in LanveViaStub, but the two enums are separate
	 * types.
	 */
	media_strip_camera_stub,
	media_strip_gallery_stub_gallery,
	media_strip_gallery_stub_add_more;

	/**
	 * values() returns a fresh array on each call; wrapping it once here lets getEntries hand back
	 * the same list every time.
	 */
	private static final EnumEntries<MessageStrings> $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<MessageStrings> getEntries() {
		return $ENTRIES;
	}

}
