package com.ixbevex.toyou.android.di.chat

import com.ixbevex.chat.coreui.ChatBackgroundServiceFeature
import com.ixbevex.chat.coreui.model.data.ExtendedFileManager
import com.ixbevex.chat.domain.adapter.ImageContentJsonAdapter
import com.ixbevex.chat.domain.adapter.LocationContentJsonAdapter
import com.ixbevex.chat.domain.adapter.ServiceKindJsonAdapter
import com.ixbevex.chat.domain.adapter.UrlInfoContentJsonAdapter
import com.ixbevex.chat.domain.adapter.VideoContentJsonAdapter
import com.ixbevex.chat.domain.entity.content.ImageContent
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.domain.entity.content.ServiceKind
import com.ixbevex.chat.domain.entity.content.UrlInfoContent
import com.ixbevex.chat.domain.entity.content.VideoContent
import com.ixbevex.chat.ui.ArrayResource
import com.ixbevex.chat.ui.ChatUILibrary
import com.ixbevex.chat.ui.StringResource
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.chat.ChatFileManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.lang.reflect.Type
import javax.inject.Singleton

/**
 * The app's side of the chat libraries: the file manager they store files with, the dependencies
 * of the chat's background service, the JSON adapters of the chat contents and the app resources
 * behind the chat UI's strings.
 */
@Module
class ChatModule {

    @Provides
    @Singleton
    fun provideFileManager(chatFileManager: ChatFileManager): ExtendedFileManager = chatFileManager

    @Provides
    @Singleton
    @JvmName("provideChatDependencies\$app_prodGoogleRelease")
    internal fun provideChatDependencies(fileManager: ExtendedFileManager): ChatBackgroundServiceFeature.Dependencies =
        object : ChatBackgroundServiceFeature.Dependencies {
            override val fileManager: ExtendedFileManager = fileManager
        }

    /**
     * Message contents are read and written with their own adapters; any other type is left to
     * the next factory.
     */
    @Provides
    @IntoSet
    fun provideMoshiAdapterFactories(): JsonAdapter.Factory = object : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (annotations.isNotEmpty()) return null
            return when (type) {
                ImageContent::class.java -> ImageContentJsonAdapter()
                VideoContent::class.java -> VideoContentJsonAdapter()
                LocationContent::class.java -> LocationContentJsonAdapter()
                ServiceKind::class.java -> ServiceKindJsonAdapter(moshi)
                UrlInfoContent::class.java -> UrlInfoContentJsonAdapter(moshi)
                else -> null
            }
        }
    }

    @Provides
    @Singleton
    fun provideChaUIResourcesProvider(): ChatUILibrary.ResourcesProvider = object : ChatUILibrary.ResourcesProvider {
        override fun getStringId(stringResource: StringResource): Int = when (stringResource) {
            StringResource.messages_chat_message_read -> R.string.messages_chat_message_read
            StringResource.messages_chat_message_pending -> R.string.messages_chat_message_pending
            StringResource.messages_chat_message_failed -> R.string.messages_chat_message_failed
            StringResource.messages_chat_message_sent -> R.string.messages_chat_message_sent
            StringResource.messages_chat_message_delivered -> R.string.messages_chat_message_delivered
            StringResource.common_button_retry -> R.string.common_button_retry
            StringResource.common_button_cancel -> R.string.common_button_cancel
            StringResource.messages_chat_copy -> R.string.messages_chat_copy
            StringResource.messages_chat_service_created_conversation -> R.string.messages_chat_service_created_conversation
            StringResource.messages_chat_conversation_created -> R.string.messages_chat_conversation_created
            StringResource.messages_chat_message_unknown -> R.string.messages_chat_message_unknown
            StringResource.common_media_selector_error_max_media_reached -> R.string.common_media_selector_error_max_media_reached
            StringResource.common_media_selector_no_access_to_camera -> R.string.common_media_selector_no_access_to_camera
            StringResource.common_media_selector_no_access_to_photo_library -> R.string.common_media_selector_no_access_to_photo_library
            StringResource.common_error_photo_library_access_denied_description -> R.string.common_error_photo_library_access_denied_description
            StringResource.common_error_camera_access_denied_description -> R.string.common_error_camera_access_denied_description
            StringResource.common_button_ok -> R.string.common_button_ok
            StringResource.messages_chat_message_location -> R.string.messages_chat_message_location
            StringResource.messages_chat_message_image -> R.string.messages_chat_message_image
            StringResource.messages_chat_message_video -> R.string.messages_chat_message_video
        }

        override fun getArrayId(arrayResource: ArrayResource): Int = when (arrayResource) {
            ArrayResource.common_media_selector_buttons -> R.array.common_media_selector_buttons
        }
    }
}
