/*
 * Runs the conversation screen. On first attach it loads pay-now data, starts connection-error
 * listening, tracks connection state and loads the conversation. Once the conversation arrives, it
 * applies live conversation and member events to a local copy and re-renders that copy each time.
 * When a support trigger is given, it also starts a chat bot flow. The button handlers only
 * forward actions to the coordinator, apart from the cart analytics event. Every subscription goes
 * through addDisposable, and error-handler listening is started in onFirstViewAttach and stopped
 * in onDestroy.
 */
package com.ixbevex.chat.presentation.conversation

import analytics5.AnalyticsManager
import app.analytics.events.tapCartButton
import chatsdk.entity.ConnectionState
import com.ixbevex.chat.ChatConversationFeature
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.ChatConversationEvent
import com.ixbevex.chat.coreui.entity.ChatMemberEvent
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import moxy.InjectViewState
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import app.route.AppScreen
import timber.log.Timber
import javax.inject.Inject

/**
 * Moxy injects the view state, so viewState calls reach whichever ConversationView is attached.
 */
@InjectViewState
class ConversationPresenter @Inject constructor(
    private val conversationId: String,
    private val chatInteractor: CoreChatInteractor,
    private val chatBotInteractor: ChatBotInteractor,
    private val errorHandler: ChatConnectionErrorHandler,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<ChatConversationFeature.Action>,
    private val supportConversationTrigger: SupportConversationTrigger?,
) : RxMvpPresenter<ConversationView>() {

    override fun attachView(view: ConversationView?) {
        super.attachView(view)

        // The pay-now analytics follow view attach and detach, separately from showPayNow.
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: ConversationView?) {
        super.detachView(view)

        payNowManager.disableAnalytics()
    }

    fun onBackClicked() {
        coordinator.execute(ChatConversationFeature.Action.Exit())
    }

    fun onCartClicked() {
        AnalyticsManager.tapCartButton(AppScreen.CONVERSATION)
        // The tap event is logged before the cart action is executed.
        coordinator.execute(ChatConversationFeature.Action.OpenCart())
    }

    fun onInfoClicked() {
        // The group info action receives this presenter's conversationId.
        coordinator.execute(ChatConversationFeature.Action.OpenGroupConversationInfo(conversationId))
    }

    /**
     * A message sent from the editor is the newest one, so the list is moved to it.
     */
    fun onMessageSubmitted() {
        viewState.scrollMessageListToEnd()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with startListeningConnectionEvents, which starts in onFirstViewAttach.
        errorHandler.stopListeningConnectionEvents()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        Timber.d("Conversation, conversationId = $conversationId")
        // Pay-now data loads here once, and again each time the connection state emits Connected.
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()
        errorHandler.startListeningConnectionEvents()

        // Connected and Disconnected both hide the indicator, and every other state shows it.
        // Reaching Connected also refreshes pay-now data.
        addDisposable(chatInteractor.connectionState.subscribe {
            // Connected is matched by equality, while Disconnected is matched by type, so any
            // Disconnected instance hides the indicator.
            when (it) {
                ConnectionState.Connected,
                is ConnectionState.Disconnected -> viewState.showConnectionInProgressIndicator(false)
                else -> viewState.showConnectionInProgressIndicator(true)
            }
            if (it == ConnectionState.Connected) {
                payNowService.loadBelsaRen()
            }
        })
        // Event observation starts only inside the success callback, so events are applied on top
        // of the loaded conversation. Failures from both streams go to errorHandler.proceed.
        addDisposable(chatInteractor.getConversation(conversationId)
            .subscribe(
                { conversation ->
                    viewState.showConversationInfo(conversation)
                    observeConversationEvents(conversation)
                },
                { errorHandler.proceed(it) },
            )
        )

        // Without a support trigger no bot flow is started.
        supportConversationTrigger?.let {
            // Success is ignored, and only an error from the bot flow is reported, to
            // errorHandler.proceed.
            addDisposable(
                chatBotInteractor.triggerChatBotFlow(it)
                    .subscribe({}, { error -> errorHandler.proceed(error) })
            )
        }
    }

    /**
     * Keeps the screen in sync by applying each event to the latest snapshot. For example, members
     * A, B, C and an Update for B give A, C, B, and a Left for C then gives A, B.
     */
    private fun observeConversationEvents(conversation: ChatConversation) {
        // This local var is captured by the subscriber lambda, so each event builds on the result
        // of the one before it.
        var currentConversation = conversation
        // Kick drops a member by user id. Update replaces by id, which moves that member to
        // the end of the list.
        addDisposable(
            chatInteractor.observeConversationInfo(
                conversationId = conversationId,
            )
                .subscribe(
                    { event ->
                        currentConversation = when (event) {
                            is ChatConversationEvent.Update -> event.conversation

                            is ChatMemberEvent.Join -> currentConversation.copy(
                                members = currentConversation.members + event.member
                            )

                            is ChatMemberEvent.Kick -> currentConversation.copy(
                                members = currentConversation.members.filter { it.user.id != event.userId }
                            )

                            is ChatMemberEvent.Left -> currentConversation.copy(
                                members = currentConversation.members.filter { it.user.id != event.userId }
                            )

                            is ChatMemberEvent.Update -> currentConversation.copy(
                                members = currentConversation.members
                                    .filter { it.user.id != event.member.user.id }
                                    .plus(event.member)
                            )

                            else -> currentConversation
                        }
                        // The view is re-rendered after every event, even one that falls to the
                        // else branch and changes nothing.
                        viewState.showConversationInfo(currentConversation)
                    },
                    { errorHandler.proceed(it) },
                )
        )
    }
}
