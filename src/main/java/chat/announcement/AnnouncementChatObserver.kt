/*
 * Reads announcement chat events, maps each one to an Announcement, hands it to the memory cache's
 * fetch, and then sends it through a channel. A coroutine in the process lifecycle owner's scope
 * drains that channel only while the owner is RESUMED, and registers an AnnouncementShown event
 * with the bottom-sheet contract for each item. The channel has no buffer, so the mapping
 * coroutine suspends at send until the resumed side takes the item.
 */
package chat.announcement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.LifecycleContract
import app.wallet.api.WalletDataSource
import app.callbacks4.LifecycleOwnerListener
import app.callbacks4.ServiceProvider
import app.chat.events2.AnnouncementChatEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.Logger
import announcement2.ResultMapper
import app.chat.model.ChatEvent
import app.chat.model.Announcement

class AnnouncementChatObserver(
    private val chatAnnouncementsMapper: ResultMapper,
    private val chatAnnouncementMemoryCache: WalletDataSource,
    private val bottomSheetInteractor: LifecycleContract,
    private val announcementChatEventFlow: Flow<AnnouncementChatEvent>,
    coroutineDispatcherProvider: ServiceProvider
) : LifecycleOwnerListener {

    private val coroutineScope = CoroutineScope(coroutineDispatcherProvider.settingsService)

    /**
     * Each call creates a new channel and two new coroutines, so calling it twice gives two
     * independent collectors of the same flow.
     */
    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        // Hands mapped announcements over to the collector that only runs while the process is resumed
        val passthrough = Channel<Announcement>()

        coroutineScope.launch {
            announcementChatEventFlow.collect { chatEvent ->
                chatAnnouncementsMapper.map(chatEvent).also { domain ->
                    if (domain == null) {
                        Logger.d("Can't map announcement message to ChatAnnouncement")
                        // Skips only this event; collection goes on with the next one.
                        return@collect
                    }
                    // The cache call finishes before the send, so the cache already holds the
                    // announcement when the resumed side receives it.
                    chatAnnouncementMemoryCache.fetch(domain)
                    passthrough.send(domain)
                }
            }
        }

        processLifecycleOwner.lifecycleScope.launch {
            processLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // When the owner drops below RESUMED, the block is cancelled and the loop stops;
                // on the next resume it reads the same channel again, so unreceived items wait.
                for (announcement in passthrough) {
                    bottomSheetInteractor.register(ChatEvent.AnnouncementShown)
                }
            }
        }
    }
}
