/*
 * Connects chat auto-save settings and read events to a cache store and a media manager. The two
 * setters write a SaveMode through the store and return a Completable. The two observers stream
 * stored values delivered on the remoteStore scheduler. At construction the class subscribes to
 * read-message events and forwards each one to the media manager. Pause and resume go straight to
 * the manager.
 */
package app.chat.autosave

import app.autosave.SaveMode
import app.callbacks4.ProviderSet
import app.chatrepository.ChatVideosRepository
import app.data.cache.CacheStore
import com.ixbevex.chat.model.data.autosave.ChatAutoSaveMediaManager

/**
 * Implements [ChatVideosRepository] on top of the auto-save storage and media manager.
 */
class ChatAutoSaveImpl(
  private val chatAutoSaveStorage: CacheStore,
  private val chatAutoSaveMediaManager: ChatAutoSaveMediaManager,
  private val schedulerProvider: ProviderSet,
  chatInternalInteractor: ChatInternalInteractor,
) : ChatVideosRepository {

  /**
   * Passed as the onError handler, so an error on the read-event stream ends that subscription
   * quietly instead of going to RxJava's global error handler.
   */
  private object IgnoreErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
      // No-Op
    }
  }

  init {
    // Subscribed once, at construction. Each event becomes an onMessagesRead call with the event's
    // conversationId and its oldReadPosition.
    chatInternalInteractor.readMessagesEvents.subscribe(
      { readMessagesEvent -> onMessagesRead(readMessagesEvent.conversationId, readMessagesEvent.oldReadPosition) },
      IgnoreErrorConsumer
    )
  }

  override fun setVideoAutoSave(videoAutoSaveSetting: SaveMode): io.reactivex.Completable {
    // The video setting is written with put, while the image setting uses update.
    return chatAutoSaveStorage.put(videoAutoSaveSetting)
      .E(schedulerProvider.cacheStore)
      .x(schedulerProvider.remoteStore)
  }

  override fun setImageAutoSave(imageAutoSaveSetting: SaveMode): io.reactivex.Completable {
    return chatAutoSaveStorage.update(imageAutoSaveSetting)
      .E(schedulerProvider.cacheStore)
      .x(schedulerProvider.remoteStore)
  }

  override fun pauseAutoSave() {
    chatAutoSaveMediaManager.pause()
  }

  override fun resumeAutoSave() {
    chatAutoSaveMediaManager.resume()
  }

  override fun observeSavedVideos(): io.reactivex.Observable<SaveMode> {
    // Videos come from observeLatest and images from observeItems. Both are delivered on the same
    // remoteStore scheduler.
    return chatAutoSaveStorage.observeLatest().observeOn(schedulerProvider.remoteStore)
  }

  override fun observeSavedImages(): io.reactivex.Observable<SaveMode> {
    return chatAutoSaveStorage.observeItems().observeOn(schedulerProvider.remoteStore)
  }

  /**
   * Called whenever messages have been read; forwards the read position to the media manager.
   *
   * @param conversationId The id of the conversation.
   * @param readPosition   The new read position.
   */
  fun onMessagesRead(conversationId: String, readPosition: Long) {

    chatAutoSaveMediaManager.markRead(conversationId, readPosition)
  }
}
