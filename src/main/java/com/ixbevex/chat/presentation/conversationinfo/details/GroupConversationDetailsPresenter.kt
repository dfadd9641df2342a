package com.ixbevex.chat.presentation.conversationinfo.details

import app.chat.autosave.ChatInternalInteractor
import app.chat.model2.ChatConversation
import app.chat.model2.ChatConversationEvent
import app.chat.model2.ChatEvent
import app.chat.model2.ChatMemberEvent
import app.chat.model2.ConversationWrapper
import app.chat.model2.MessageAction
import app.conversation.injection.GroupDetailsScreens.GroupDetailsAction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.error2.ErrorCallback
import app.view.mvp.ConversationPropertiesView
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import moxy.InjectViewState

@InjectViewState
class GroupConversationDetailsPresenter(
    private val chatInternalInteractor: ChatInternalInteractor,
    private val errorHandler: ErrorCallback,
    private val conversationId: String,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<ConversationPropertiesView>() {
    private var pendingName: String? = null
    private var conversation: ChatConversation? = null


    override fun attachView(view: ConversationPropertiesView?) {
        super.attachView(view)
        payNowManager.attach()
    }

    override fun detachView(view: ConversationPropertiesView?) {
        super.detachView(view)
        payNowManager.detach()
    }

    fun onAddMemberClick() {
        coordinator.execute(GroupDetailsAction.Close())
    }

    fun onLeaveClick() {
        coordinator.execute(GroupDetailsAction.Back())
    }

    fun setPendingName(value: String) {
        // Trimmed here so saveName sends the name without surrounding whitespace.
        pendingName = value.trim()
    }

    fun removeMember(userId: String) {
        val subscription =
            chatInternalInteractor
                .removeMember(
                    conversationId,
                    userId
                )
                .C(
                    { onMemberRemoved() },
                    { errorHandler.onError(it) })
        addDisposable(subscription)
    }

    private fun onMemberRemoved() {
    }

    fun saveName() {
        // Nothing is sent until a name has been set at least once.
        val name = pendingName ?: return
        val subscription =
            chatInternalInteractor
                .renameConversation(name, conversationId)
                .C({ onNameSaved(this@GroupConversationDetailsPresenter) },
                { errorHandler.onError(it) })
        addDisposable(subscription)
    }

    private fun onNameSaved(presenter: GroupConversationDetailsPresenter) {
        // Leaving the screen happens only after the rename succeeds; failures stay on screen with
        // the error.
        presenter.coordinator.execute(GroupDetailsAction.Back())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.refresh()
        payNowManager.start()

        val subscription =
            chatInternalInteractor
                .getConversation(conversationId)
                .H(
                    { conversation: ChatConversation ->
                        this.conversation = conversation
                        // The cached conversation is the base that later Join and Kick events
                        // patch locally.
                        viewState.showConversationProperties(this.conversation!!)
                    },
                    { errorHandler.onError(it) })
        addDisposable(subscription)
        // Events arrive independently of the initial fetch, so a Join or Kick can race ahead of
        // it.
        val conversationSubscription =
            chatInternalInteractor
                .observeConversationEvents(conversationId)
                .O0(
                    { event: ChatEvent ->
                        when (event) {
                            is ChatConversationEvent.ConversationUpdated -> {
                                // A full update replaces the cache, discarding any locally patched
                                // member changes.
                                conversation = event.conversation
                                viewState.showConversationProperties(conversation!!)
                            }

                            is ChatConversationEvent.Cleared,
                            is ChatConversationEvent.Deleted,
                            is ChatConversationEvent.MessageDeleted,
                            is ChatConversationEvent.MessageUpdated,
                            is ChatConversationEvent.NewConversation,
                            is ChatConversationEvent.NewLastMessage,
                            is ConversationWrapper,
                            is MessageAction.Delete,
                            is MessageAction.New,
                            is MessageAction.Update -> Unit
                            is ChatMemberEvent.Join -> {
                                // If the initial load has not arrived yet, conversation is null
                                // and the copy is skipped, but the following non-null assertion
                                // would throw.
                                conversation = conversation?.copy(
                                    members = conversation!!.members + event.member
                                )
                                viewState.showConversationProperties(conversation!!)
                            }

                            is ChatMemberEvent.Kick -> {
                                // Kick removes every member whose user id matches, leaving the
                                // cached list otherwise unchanged.
                                conversation = conversation?.copy(
                                    members = conversation!!.members.filter { it.user.id != event.userId }
                                )
                                viewState.showConversationProperties(conversation!!)
                            }

                            is ChatMemberEvent.Left,
                            is ChatMemberEvent.MemberUpdated -> Unit
                            else -> throw NoWhenBranchMatchedException()
                        }
                    },
                    { errorHandler.onError(it) })
        addDisposable(conversationSubscription)
    }
}
