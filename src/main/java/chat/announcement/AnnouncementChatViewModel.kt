/*
 * Exposes a bottom-sheet view state that the mapper builds from the reducer's state, plus a
 * one-shot event flow and handlers for selecting an answer, submitting it and closing.
 * submitAnswer reads the current announcement; for a bot question it sends the selected answer
 * through the chat interactor, then navigates to the conversation and logs the tap, while other
 * content only resets flags. updateState groups the shared side effects: it stores the flags that
 * logScreenShown reads, picks a dismiss reason for the lifecycle handler, and emits Idle.
 */
package chat.announcement

import analytics5.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks4.LifecycleHandler
import flows.mapState
import app.chat.autosave.ChatInternalInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import logging.Logger
import app.chat.model.ChatVisibility
import app.route.SupportNavigation.SupportDestination
import app.route.SupportNavigation.SupportDestination.ChatConversationDestination
import app.route.SupportNavigation.SupportDestination.SupportOpenDestination
import app.status.AnnouncementContent.BotQuestionAnnouncement
import tracking.closeChatAnnouncementSheet
import tracking.tapChatAnnouncementActionButton
import app.analytics.events.tapChatSupportButton
import app.keystore.PairConsumer
import app.chat.announcement.AnnouncementAnswerState
import app.chat.announcement.AnnouncementViewStateMapper

class AnnouncementChatViewModel(
    private val reducer: AnnouncementAnswerState,
    private val mapper: AnnouncementViewStateMapper,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val internalTransitionHandler: PairConsumer<SupportDestination>,
    private val bottomSheetLifecycleEventHandler: LifecycleHandler,
) : ViewModel() {

    /**
     * Only logScreenShown reads this and logClose; the initial values make the first log call pass
     * shouldLogClose = false.
     */
    private var isActive = true
    private var logClose = false

    /**
     * The getter reads reducer.state on every access, so the value reads in submitAnswer see the
     * reducer's latest state.
     */
    private val viewModelState get() = reducer.state
    val state = viewModelState.mapState(viewModelScope) { mapper.toViewState(it) }

    /**
     * With a rendezvous channel, send suspends until a collector takes the event, which is why
     * updateState sends from a launched coroutine.
     */
    private val mutableEvents: Channel<ActionModel> = Channel()
    val events: Flow<ActionModel> = mutableEvents.receiveAsFlow()

    fun submitAnswer() {
        viewModelScope.launch {
            val content = viewModelState.value.announcement
            // For non-bot content the sheet stays active with close logging enabled, and nothing
            // is navigated.
            if (content.content !is BotQuestionAnnouncement) {
                updateState(isActive = true, isClose = false, shouldLogClose = true)
                return@launch
            }
            // With no answer selected, it returns without navigating or updating state.
            val selectedAnswerId = viewModelState.value.selectedAnswer ?: return@launch
            // If the selected id matches no answer, nothing is sent, but the navigation below
            // still runs; for example, answers a and b with c selected.
            content.content.answers.find { it.id == selectedAnswerId }
                ?.let {
                    // A failed send is logged and swallowed, so navigation and state update
                    // proceed anyway.
                    runCatching {
                        chatInternalInteractor.sendAnswer(
                            chatId = content.conversationId,
                            parameters = listOf(CartItemMapper.map(it)),
                            messageIdLocalId = content.messageId,
                            questionId = content.content.questionId
                        ).await()
                    }.onFailure { throwable ->
                        Logger.e(throwable)
                    }
                }

            val chatSupportDestination =
                ChatConversationDestination(supportChatId = content.conversationId)
            internalTransitionHandler.accept(chatSupportDestination)
            AnalyticsManager.tapChatAnnouncementActionButton(buttonText = content.content.buttonText)
            // Setting isActive to false makes later logScreenShown calls log nothing.
            updateState(isActive = false, isClose = true, shouldLogClose = false)
        }
    }

    fun selectAnswer(answerId: String) {
        reducer.selectAnswer(answerId)
    }

    fun logScreenShown() {
        if (isActive) {
            AnalyticsManager.closeChatAnnouncementSheet(shouldLogClose = logClose)
        }
    }

    fun onClose() {
        AnalyticsManager.tapChatSupportButton()
        internalTransitionHandler.accept(SupportOpenDestination)
        updateState(isActive = false, isClose = true, shouldLogClose = false)
    }

    private fun updateState(isActive: Boolean, isClose: Boolean, shouldLogClose: Boolean) {
        this.isActive = isActive
        this.logClose = shouldLogClose
        // A true isClose gives Visible; the non-bot path in submitAnswer passes false and so gives
        // DismissReasonDefaults.
        val dismissReason = if (isClose) ChatVisibility.Visible else ChatVisibility.DismissReasonDefaults
        bottomSheetLifecycleEventHandler.setListener(dismissReason)
        viewModelScope.launch {
            mutableEvents.send(ActionModel.Idle)
        }
    }
}
