/*
 * Queues received image and video messages for saving to the gallery and starts
 * ChatAutoSaveMediaService to work through that queue, depending on the per-type auto-save
 * settings in ChatAutoSaveStorage. downloadMediaForConversationToGallery loads a conversation's
 * unread messages, stores the media ones as SaveMediaItems and then starts the service.
 * downloadUnloadedMedia only starts the service, for items already queued. Download subscriptions
 * are kept in compositeDisposable and cancelled by stopDownloadMediaToGallery after it clears the
 * storage. settingsDisposable holds two long-lived watchers, created at construction, that drop
 * queued items of a type once its setting becomes NEVER.
 */
package com.ixbevex.chat.model.data.autosave

import android.content.Context

import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.message.ImageChatMessage
import com.ixbevex.chat.domain.entity.message.VideoChatMessage
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.coreentity.entity.chat.MessageMediaType
import com.ixbevex.coreentity.entity.chat.SaveMediaItem
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ChatAutoSaveMediaManager(
	private val context: Context,
	private val chatInteractor: ChatInteractor,
	private val chatAutoSaveStorage: ChatAutoSaveStorage,
	@ResultScheduler private val resultScheduler: Scheduler
) {

	private val compositeDisposable = CompositeDisposable()

	/**
	 * Kept apart from compositeDisposable so that stopDownloadMediaToGallery leaves the setting
	 * watchers running.
	 */
	private val settingsDisposable = CompositeDisposable()

	init {
		// Drop pending items of a media type once auto-saving for it is turned off
		settingsDisposable.add(chatAutoSaveStorage.getImageAutoSaveSettingObservable()
			.withLatestFrom(chatAutoSaveStorage.getSaveMediaItemsObservable()) { setting, items -> setting to items }
			.flatMapCompletable { (autoSaveSetting, saveMediaItems) ->
				if (autoSaveSetting == AutoSaveSetting.NEVER
					&& saveMediaItems.any { it.messageMediaType == MessageMediaType.IMAGE }) {
					chatAutoSaveStorage.clearImages()
				} else {
					Completable.complete()
				}
			}
			.subscribeOn(Schedulers.io())
			.subscribe({}, { t -> Timber.e(t) })
		)

		// Mirrors the image watcher. withLatestFrom drops any setting emission that arrives before
		// the items observable has emitted once.
		settingsDisposable.add(chatAutoSaveStorage.getVideoAutoSaveSettingObservable()
			.withLatestFrom(chatAutoSaveStorage.getSaveMediaItemsObservable()) { setting, items -> setting to items }
			.flatMapCompletable { (autoSaveSetting, saveMediaItems) ->
				if (autoSaveSetting == AutoSaveSetting.NEVER
					&& saveMediaItems.any { it.messageMediaType == MessageMediaType.VIDEO }) {
					chatAutoSaveStorage.clearVideos()
				} else {
					Completable.complete()
				}
			}
			.subscribeOn(Schedulers.io())
			.subscribe({}, { t -> Timber.e(t) })
		)
	}

	/**
	 * Reads only the current value of each setting. When both are NEVER, the Maybe completes
	 * empty, so the success callback never runs and the service is not started. If a setting
	 * observable completes without emitting, firstOrError fails and the error is only logged.
	 */
	fun downloadMediaForConversationToGallery(conversationId: String, lastReadMessagePosition: Long) {
		connect(
			Single.zip(
				chatAutoSaveStorage.getImageAutoSaveSettingObservable().firstOrError(),
				chatAutoSaveStorage.getVideoAutoSaveSettingObservable().firstOrError()
			) { imageSetting, videoSetting -> imageSetting to videoSetting }
			.flatMapMaybe { (imageAutoSaveSetting, videoAutoSaveSetting) ->
				if (imageAutoSaveSetting == AutoSaveSetting.NEVER
					&& videoAutoSaveSetting == AutoSaveSetting.NEVER) {
					Maybe.empty()
				} else {
					Maybe.fromSingle(chatInteractor.loadUnreadMessagesForConversation(
						conversationId = conversationId,
						messageId = null,
						lastReadMessagePosition = lastReadMessagePosition
					).map { messages -> messages.filter {
						// Skips outgoing messages. For example, a sent image plus a received video
						// queues only the video.
						!it.isOutcoming && (it is ImageChatMessage || it is VideoChatMessage)
					} })
				}
			}
			.flatMapSingleElement { messages -> processMessages(messages).andThen(Single.just(Unit)) }
			.subscribe(
				{ ChatAutoSaveMediaService.startService(context) },
				{ t -> Timber.e(t) }
			)
		)
	}

	/**
	 * Does not load any messages. Errors, including a setting observable that completes without
	 * emitting, are swallowed by onErrorComplete.
	 */
	fun downloadUnloadedMedia() {
		connect(
			Single.zip(
				chatAutoSaveStorage.getImageAutoSaveSettingObservable().firstOrError(),
				chatAutoSaveStorage.getVideoAutoSaveSettingObservable().firstOrError()
			) { imageSetting, videoSetting -> imageSetting to videoSetting }
			.flatMapCompletable { (imageAutoSaveSetting, videoAutoSaveSetting) ->
				Completable.fromAction {
					if (imageAutoSaveSetting != AutoSaveSetting.NEVER
						|| videoAutoSaveSetting != AutoSaveSetting.NEVER) {
						ChatAutoSaveMediaService.startService(context)
					}
				}
			}
			.onErrorComplete()
			.subscribe()
		)
	}

	/**
	 * Clears the whole queue first, then on resultScheduler clears compositeDisposable, which also
	 * holds this subscription and any running downloads.
	 */
	fun stopDownloadMediaToGallery(){
		connect(
			chatAutoSaveStorage.clear()
				.subscribeOn(Schedulers.io())
				.observeOn(resultScheduler)
				.subscribe(
					{ compositeDisposable.clear() },
					{ t -> Timber.e(t) }
				)
		)
	}

	/**
	 * Works on the io scheduler, with one storage add call per media message. Messages that are
	 * neither images nor videos are skipped, and completion is delivered on resultScheduler.
	 */
	private fun processMessages(messages: List<ChatMessage>): Completable {
		return Completable.fromAction {
			messages.forEach { message ->
				val saveMediaItems = mutableListOf<SaveMediaItem>()
				if (message is ImageChatMessage) {
					saveMediaItems.add(SaveMediaItem(message.id, MessageMediaType.IMAGE))
				} else if (message is VideoChatMessage) {
					saveMediaItems.add(SaveMediaItem(message.id, MessageMediaType.VIDEO))
				}

				// Keeps non-media messages from causing an add call with an empty list.
				if (saveMediaItems.isNotEmpty()) {
					chatAutoSaveStorage.add(saveMediaItems)
				}
			}
		}
			.subscribeOn(Schedulers.io())
			.observeOn(resultScheduler)
	}

	/**
	 * Download subscriptions are tracked here so stopDownloadMediaToGallery can cancel them together.
	 */
	private fun connect(disposable: Disposable) {
		compositeDisposable.add(disposable)
	}
}
