/*
 * Keys for the strings the chat UI shows, resolved through Resources.getStringId. The host's
 * ResourcesProvider must map every constant, since each lookup goes straight to it.
 */
package com.ixbevex.chat.ui

enum class StringResource {
    /**
     * The read, pending, failed, sent and delivered labels are picked by getHumanReadableStatus in
     * the message view holder.
     */
    messages_chat_message_read,
    messages_chat_message_pending,
    messages_chat_message_failed,
    messages_chat_message_sent,
    messages_chat_message_delivered,
    /**
     * Retry, cancel and copy label the long-press popup menu items.
     */
    common_button_retry,
    common_button_cancel,
    messages_chat_copy,
    messages_chat_service_created_conversation,
    messages_chat_conversation_created,
    messages_chat_message_unknown,
    common_media_selector_error_max_media_reached,
    common_media_selector_no_access_to_camera,
    common_media_selector_no_access_to_photo_library,
    common_error_photo_library_access_denied_description,
    common_error_camera_access_denied_description,
    common_button_ok,
    messages_chat_message_location,
    messages_chat_message_image,
    messages_chat_message_video
}
