/*
 * Serializable scope for a setting: either one conversation by id, or support with an optional
 * topic.
 */
package app.autosave

import java.io.Serializable

sealed class SettingScope : Serializable {
    class ConversationScope(val conversationId: String) : SettingScope()
    class SupportScope(val topic: SupportTopic? = null) : SettingScope()
}
