package com.ixbevex.toyou.android.app.presentation.chat.conversations

import analytics5.AnalyticsManager
import events.tapCartButton
import app.chat.view.ChatsSynchronizingView
import app.chat4.ChatRepository
import chatsdk.entity.ConnectionState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.error2.ChatConnectionErrorHandler
import app.route.AppScreen
import io.reactivex.Observable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.toyou.android.app.ui.chat.conversations.ChatConversationsScreen.ConversationsAction
import paynow.PayNowManager
import payment.PayNowService
import moxy.InjectViewState

@InjectViewState
class ChatConversationsPresenter(
    private val coreChatInteractor: ChatRepository,
    private val chatConnectionErrorHandler: ChatConnectionErrorHandler,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val conversationSelection: Observable<String>
) : RxMvpPresenter<ChatsSynchronizingView>() {

    override fun attachView(view: ChatsSynchronizingView?) {
        super.attachView(view)

        // Paired with onViewDetached in detachView, so these calls may run several times in one
        // presenter's life as views come and go.
        payNowManager.onViewAttached()
    }

    override fun detachView(view: ChatsSynchronizingView?) {
        super.detachView(view)

        payNowManager.onViewDetached()
    }

    fun observeChatState() {
        coreChatInteractor.getChatStateStream()
            .subscribe({
                // The synchronizing indicator shows for Connecting and for every Error state, and
                // hides for all other states, including Connected.
                viewState.showChatsSynchronizing(it == ConnectionState.Connecting || it is ConnectionState.Error)

                // This refresh runs each time the stream reports Connected, on top of the single
                // refresh made in onFirstViewAttach.
                if (it == ConnectionState.Connected)
                    payNowService.refresh()

            }, { })
            .disposeOnDestroy()
    }

    fun createConversation() {
        AnalyticsManager.tapCartButton(AppScreen.LIST_OF_CONVERSATIONS)
        coordinator.execute(ConversationsAction.CreateConversationAction())
    }

    fun openAttachment() {
        coordinator.execute(ConversationsAction.AttachmentAction())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the observation started in onFirstViewAttach, keeping the two calls paired over the
        // presenter's lifetime.
        chatConnectionErrorHandler.stopObserving()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The onFirstViewAttach work runs once per presenter, unlike the attach and detach hooks.
        payNowService.refresh()

        payNowManager.initialize()

        conversationSelection.subscribe({
            selectConversation(it)
        }, {}).disposeOnDestroy()
        chatConnectionErrorHandler.observeChatState()
    }

    private fun selectConversation(conversationId: String?) {
        coordinator.execute(ConversationsAction.ConversationSelectedAction(conversationId))
    }
}
