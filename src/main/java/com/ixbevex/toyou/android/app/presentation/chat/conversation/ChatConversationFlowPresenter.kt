/*
 * Presenter for one chat conversation: on first attach it checks chat update info and may ask the
 * view for an update prompt. It also sends selector answers for this conversation, and adds or
 * removes a notification filter keyed by the conversation id. Rx subscriptions are tied to the
 * presenter's lifetime through disposeOnDestroy.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversation

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackAppUpdateShownEvent
import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.toyou.android.app.model.interactors.notification.filter.ChatConversationFilter
import javax.inject.Inject
import moxy.InjectViewState
import timber.log.Timber

@InjectViewState
class ChatConversationFlowPresenter @Inject constructor(
    private val isSupportConversation: Boolean,
    private val conversationId: String,
    private val appInfo: AppInfo,
    private val notificationManager: NotificationManager,
    private val chatInteractor: ChatInteractor,
    private val appUpdateInteractor: AppUpdateInteractor
) : RxMvpPresenter<ChatConversationFlowView>() {

    /**
     * Filter last added by this presenter, kept so it can be handed back to the notification
     * manager; null until addConversationNotificationFilter runs.
     */
    private var currentNotificationFilter: ChatConversationFilter? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        appUpdateInteractor.chatUpdateInfo
            .subscribe({ info ->
                if (info.isNewerThan(appInfo.applicationVersion)) {
                    Analytics.trackAppUpdateShownEvent()
                    viewState.showChatUpdateRequired(info)
                }
            }, { e -> Timber.e(e) })
            .disposeOnDestroy()
    }

    fun sendSelectorAnswerMessage(answers: List<AnswerOption>) {
        // Success is ignored and failures are only logged, so the view gets no sign that a send
        // failed.
        chatInteractor.sendSelectorAnswerMessage(conversationId, answers, isSupportConversation)
            .subscribe({}, { e -> Timber.e(e) })
            .disposeOnDestroy()
    }

    fun addConversationNotificationFilter() {
        // Removing first keeps at most one filter from this presenter registered, even when this
        // is called twice in a row.
        removeConversationNotificationFilter()
        currentNotificationFilter = ChatConversationFilter(conversationId)
            .also {
                notificationManager.addFilter(it)
            }
    }

    fun removeConversationNotificationFilter() {
        currentNotificationFilter?.let {
            notificationManager.removeFilter(it)
        }
    }
}
