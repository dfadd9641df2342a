/*
 * Presenter for one chat conversation, keyed by conversationId throughout. subscribeToChat adds a
 * ChatListener to the offline sync session and registers an announcement filter.
 * unsubscribeFromChat removes both, and subscribeToChat calls it first. Answer and rating requests
 * are Rx subscriptions kept through addDisposable, while coroutine work runs in presenterScope. On
 * first view attach it watches update info and tells the view when chat needs an update.
 */
package com.ixbevex.chatconversationflow.presentation

import analytics5.AnalyticsManager
import app.analytics.events.UpdateEvents
import announcements.AnnouncementFilterRegistryApi
import app.meta.AppInfo
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import app.chat.autosave.ChatInternalInteractor
import chat.update.ChatUpdateView
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatedContent
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.chatshare.ChatListener
import conversation.ConversationAnnouncementsFilter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import app.offline.OfflineSyncSession
import contacts.EventSource
import timber.log.Timber
import app.util3.isUpdateRequired
import utils.toRx

@InjectViewState
class ChatConversationFlowPresenter(
    private val isInteractive: Boolean,
    private val conversationId: String,
    private val appInfo: AppInfo,
    private val notificationManager: OfflineSyncSession,
    private val chatInternalInteractor: ChatInternalInteractor,

    private val appUpdateInteractor: AppUpdateInteractor,

    private val hidePhotoPickerEventStore: EventSource,
    private val chatAnnouncementsFilterManager: AnnouncementFilterRegistryApi,
) : RxMvpPresenter<ChatUpdateView>() {

    /**
     * Keeps the listener added last so that the same instance can be removed later. It is null
     * until the first subscribe.
     */
    private var chatListener: ChatListener? = null

    // Nothing to do once the answers have been sent.
    private fun onAnswersSent() {
    }

    fun subscribeToChat() {
        // Clears any earlier listener and filter first, so repeated calls leave one registration
        // of each.
        unsubscribeFromChat()

        chatListener =
            ChatListener(conversationId).apply {
                notificationManager.addListener(this)
            }

        // Keyed by conversationId, the same key that unsubscribeFromChat passes to unregister.
        chatAnnouncementsFilterManager.register(
            key = conversationId,
            filter = ConversationAnnouncementsFilter(conversationId)
        )
    }

    fun observeHidePhotoPicker() {
        presenterScope.launch {
            hidePhotoPickerEventStore.emit()
        }
    }

    fun unsubscribeFromChat() {
        // Does nothing when no listener has been added yet.
        chatListener?.run(notificationManager::removeListener)

        chatAnnouncementsFilterManager.unregister(conversationId)
    }

    fun sendAnswers(answers: List<MessageMedia>, text: String?) {
        val completable =
            chatInternalInteractor
                .sendAnswers(conversationId, answers, isInteractive, text)
                .subscribe(::onAnswersSent) { error -> Timber.e(error) }
        // Ties the subscription to the presenter's disposables. Errors are only logged.
        addDisposable(completable)
    }

    fun rateAgent(agentRatedContent: AgentRatedContent, ticketId: Long) {
        val completable =
            chatInternalInteractor
                .rateAgent(agentRatedContent, ticketId)
                .toRx()
                .subscribe({ }, { error -> Timber.e(error) })
        addDisposable(completable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            appUpdateInteractor.client().map { it.chat }
                .collect { chatUpdate ->
                    if (chatUpdate.isUpdateRequired(appInfo)) {
                        UpdateEvents.trackApplicationUpdateShown(AnalyticsManager)
                        viewState.showChatUpdateRequired(chatUpdate)
                    }
                }
        }
    }
}
