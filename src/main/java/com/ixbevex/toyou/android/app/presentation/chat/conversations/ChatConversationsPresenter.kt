/*
 * Presents the chat conversations screen. It watches the chat connection state to toggle a syncing
 * indicator and reload PayNow data, and turns user taps into coordinator actions. PayNow data is
 * loaded and shown once for the first view, while PayNow analytics are switched on and off with
 * each view attach and detach.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackNewMessageStartedEvent
import chatsdk.entity.ConnectionState
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.toyou.android.app.ui.chat.conversations.ChatConversationsFeature
import moxy.InjectViewState

@InjectViewState
class ChatConversationsPresenter(
    private val coreChatInteractor: CoreChatInteractor,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<ChatConversationsFeature.Action>
) : RxMvpPresenter<ChatConversationsView>() {

    override fun attachView(view: ChatConversationsView?) {
        super.attachView(view)

        // Paired with disableAnalytics in detachView, so these calls may run several times in one
        // presenter's life as views come and go.
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: ChatConversationsView?) {
        super.detachView(view)

        payNowManager.disableAnalytics()
    }

    /**
     * The view must call this itself. Each call adds another subscription, and each subscription
     * is disposed only when the presenter is destroyed.
     */
    fun observeChatState() {
        coreChatInteractor.connectionState
            .subscribe({
                // The synchronizing indicator shows for Connecting and for every Reconnecting
                // state, and hides for all other states, including Connected.
                viewState.showChatsSynchronizing(it == ConnectionState.Connecting || it is ConnectionState.Reconnecting)

                // This runs on every Connected emission, so a reconnect after a drop reloads
                // again, on top of the load in onFirstViewAttach.
                if (it == ConnectionState.Connected)
                    payNowService.loadBelsaRen()

            }, { })
            .disposeOnDestroy()
    }

    fun createConversation() {
        // The event is tracked on every tap, before navigation starts.
        Analytics.trackNewMessageStartedEvent()
        coordinator.execute(ChatConversationsFeature.Action.OpenCreateConversation())
    }

    fun openCart() {
        coordinator.execute(ChatConversationsFeature.Action.OpenCart())
    }

    /**
     * This runs once per presenter, unlike attachView, so a view that is re-attached does not
     * reload or show PayNow again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        payNowService.loadBelsaRen()

        payNowManager.showPayNow()
    }

    fun selectConversation(conversationId: String) {
        coordinator.execute(ChatConversationsFeature.Action.OpenConversation(conversationId))
    }
}
