/*
 * Builds three notification channels for chat, important and live-activity notifications and
 * registers them with the system in one call. All three come from the same factory, so they share
 * high importance, one notification sound, no badge and no vibration. Only the id, the name and
 * the description differ.
 */
package app.notification3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.navigation4.UriSource
import app.resources.ResourceIds
import app.ui.ContextProvider

/** Manages notification channels. */
class NotificationChannelsManager(
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationResourcesProvider: UriSource,
    private val contextManager: ContextProvider
) {
  /**
   * Resolved on first channel creation and reused afterwards; NONE skips locking, so this expects
   * access from a single thread.
   */
  private val soundUri: Uri by
      lazy(LazyThreadSafetyMode.NONE) { notificationResourcesProvider.uri }

  private val context: Context
    get() = contextManager.getContext()

  /**
   * Android fixes importance, sound and vibration once a channel id exists, so rerunning this with
   * the same id only updates name and description; new settings need a new id.
   */
  private fun createChannel(
      id: String,
      name: CharSequence,
      description: String,
      audioAttributes: AudioAttributes
  ): NotificationChannel    = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
      .apply {
        setDescription(description)
        setSound(soundUri, audioAttributes)
        setShowBadge(false)
        enableVibration(false)
      }

  fun createChannels() {
    val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
    val chatChannelName = context.getString(ResourceIds.chatChannelName)
    val chatChannelDescription = context.getString(ResourceIds.chatChannelDescription)
    val chatChannel = createChannel(
      id = "ToYouChatChannelNew",
      name = chatChannelName,
      description = chatChannelDescription,
      audioAttributes = audioAttributes
    )
    // Unlike the other two channels, the important channel is given an empty description.
    val importantChannelName = context.getString(ResourceIds.importantChannelName)
    val importantChannel = createChannel(
      id = "ToYouImportantChannelNew",
      name = importantChannelName,
      description = "",
      audioAttributes = audioAttributes
    )
    val liveActivityChannelName = context.getString(ResourceIds.liveActivityChannelName)
    val liveActivityChannelDescription = context.getString(ResourceIds.liveActivityChannelDescription)
    val liveActivityChannel = createChannel(
      id = "ToYouLiveActivityChannel",
      name = liveActivityChannelName,
      description = liveActivityChannelDescription,
      audioAttributes = audioAttributes
    )
    notificationManagerCompat.createNotificationChannels(
      listOf(
        chatChannel,
        importantChannel,
        liveActivityChannel
      )
    )
  }
}
