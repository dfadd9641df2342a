package com.ixbevex.chat.presentation.conversation

import analytics5.AnalyticsManager
import analyticsevents.tapCartButton
import app.chat.message2.OptionsMessage
import chatbot.ChatBotFlowStarter
import app.chat4.ChatRepository
import app.error2.ChatConnectionErrorHandler
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import app.chat.model2.ChatConversation
import app.chat.model2.ChatConversationEvent
import app.chat.model2.ChatMemberEvent
import app.chat.model2.MessageAction
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.chat5.ConnectionState
import app.conversation.injection.ConversationScreens
import conversationview.ConversationContract
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.crashreporting.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import contacts.EventSource
import app.route.AppScreen
import app.autosave.SupportTopic
import java.time.Instant
import java.util.concurrent.TimeUnit

@InjectViewState
class ConversationPresenter(
    private val conversationId: String,
    private val chatInteractor: ChatRepository,
    private val chatBotInteractor: ChatBotFlowStarter,
    private val errorHandler: ChatConnectionErrorHandler,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val crashTracker: Logger,
    private val supportTopic: SupportTopic?,
    private val hidePhotoPickerEventStore: EventSource<Unit>,
) : RxMvpPresenter<ConversationContract>() {

    private var timerJob: Job? = null

    override fun attachView(view: ConversationContract?) {
        super.attachView(view)

        // The pay-now manager follows view attach and detach, separately from onScreenOpened.
        payNowManager.onViewAttached()
    }

    override fun detachView(view: ConversationContract?) {
        super.detachView(view)

        payNowManager.onViewDetached()
    }

    /**
     * Input stays locked until the options message's order window ends. Any other message unlocks
     * it at once.
     */
    fun handleMessageTimer(message: ChatMessage) {
        val orderInfo = (message as? OptionsMessage)?.orderInfo
        // Unlocking also cancels any pending unlock timer, so a newer plain message overrides an
        // older lock.
        if (orderInfo == null) {
            enableInputNow()
            return
        }

        // Defaults to 900 seconds when no duration is given
        val durationMillis = TimeUnit.SECONDS.toMillis(orderInfo.lastUpdated ?: 900)
        // For example, a timestamp of 1,000,000 ms with no duration gives an end of 1,900,000 ms.
        val endTime = Instant.ofEpochMilli(message.timestamp + durationMillis) // Instant

        val now = Instant.now()
        // A window that has already expired unlocks immediately instead of scheduling a timer.
        if (endTime.isAfter(now)) {
            viewState.setInputEnabled(false)
            scheduleEnableAt(endTime)
        } else {
            enableInputNow()
        }
    }

    fun dispatchBasicAction() {
        coordinator.execute(ConversationScreens.ConversationAction.Close())
    }

    fun dispatchOpenAction() {
        AnalyticsManager.tapCartButton(AppScreen.CONVERSATION)
        coordinator.execute(ConversationScreens.ConversationAction.Refresh())
    }

    fun dispatchViewConversation() {
        coordinator.execute(ConversationScreens.ConversationAction.ConversationOpen(conversationId))
    }

    fun refreshView() {
        viewState.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with observeChatState, which starts in onFirstViewAttach.
        errorHandler.stopObserving()
    }

    /**
     * Runs once per presenter, not on each reattach, so these subscriptions are not duplicated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        crashTracker.warn("Conversation, conversationId = $conversationId")
        payNowService.refresh()
        payNowManager.onScreenOpened()
        errorHandler.observeChatState()

        // Idle and Failure both hide the warning, and every other state shows it. Reaching Idle
        // also refreshes pay-now data.
        addDisposable(chatInteractor.getChatStateStream().subscribe {
            when (it) {
                ConnectionState.Idle,
                is ConnectionState.Failure -> viewState.showConnectionWarning(false)
                else -> viewState.showConnectionWarning(true)
            }
            if (it == ConnectionState.Idle) {
                payNowService.refresh()
            }
        })
        addDisposable(chatInteractor.getConversationDetails(conversationId)
            .subscribe(
                { conversation ->
                    viewState.showConversation(conversation)
                    // Event observation starts only after details arrive, because events are
                    // folded onto this snapshot.
                    observeConversationEvents(conversation)
                },
                { errorHandler.handleError(it) },
            )
        )
        addDisposable(chatInteractor.observeMessages(conversationId)
            .subscribe(
                { event ->
                    val message = (event as? MessageAction.New)?.message
                    if (message is OptionsMessage) {
                        viewState.onOptionsMessageReceived()
                    }
                },
                { errorHandler.handleError(it) },
            )
        )

        // Without a support topic no bot flow is started.
        supportTopic?.let {
            addDisposable(
                chatBotInteractor.startFlow(it)
                    .y()
                    .subscribe()
            )
        }

        // Collection runs in presenterScope and stops when the presenter is destroyed.
        presenterScope.launch {
            hidePhotoPickerEventStore.flow.collect {
                viewState.hidePhotoPicker()
            }
        }
    }

    private fun observeConversationEvents(conversation: ChatConversation) {
        // This local copy is rebuilt on each event. Unmatched events leave it unchanged but still
        // re-render.
        var currentConversation = conversation
        // Kick drops a member by user id. MemberUpdated replaces by id, which moves that member to
        // the end of the list.
        addDisposable(
            chatInteractor.observeConversation(
                conversationId = conversationId,
            )
                .subscribe(
                    { event ->
                        currentConversation = when (event) {
                            is ChatConversationEvent.ConversationUpdated -> event.conversation

                            is ChatMemberEvent.Join -> currentConversation.copy(
                                members = currentConversation.members + event.member
                            )

                            is ChatMemberEvent.Kick -> currentConversation.copy(
                                members = currentConversation.members.filter { it.user.id != event.userId }
                            )

                            is ChatMemberEvent.MemberUpdated -> currentConversation.copy(
                                members = currentConversation.members
                                    .filter { it.user.id != event.member.user.id }
                                    .plus(event.member)
                            )

                            else -> currentConversation
                        }
                        viewState.showConversation(currentConversation)
                    },
                    { errorHandler.handleError(it) },
                )
        )
    }

    // Re-enables input once the given moment has passed
    private fun scheduleEnableAt(endTime: Instant) {
        // Only one timer may be pending, so the most recent message's end time wins.
        timerJob?.cancel()
        timerJob = presenterScope.launch {
            // Clamped at zero because time passes between the check in handleMessageTimer and this
            // launch.
            val delayMillis = (endTime.toEpochMilli() - Instant.now().toEpochMilli()).coerceAtLeast(0)
            delay(delayMillis)
            viewState.setInputEnabled(true)
        }
    }

    private fun enableInputNow() {
        timerJob?.cancel()
        viewState.setInputEnabled(true)
    }
}
