/*
 * Backs the details screen of a group conversation. It shows the conversation, renames it, removes
 * members and opens the add-member flow, with navigation sent through the coordinator.
 * onFirstViewAttach loads the conversation once and also subscribes to its event stream. Both
 * write the cached conversation field and push it to the view, and member events patch that cached
 * copy. Renaming takes two steps: onConversationNameChanged stores pendingName, and
 * onSaveNamePressed sends it.
 */
package com.ixbevex.chat.presentation.conversationinfo.details

import com.ixbevex.chat.ChatGroupConversationDetailsFeature
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.ChatConversationEvent
import com.ixbevex.chat.coreui.entity.ChatEvent
import com.ixbevex.chat.coreui.entity.ChatMemberEvent
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import moxy.InjectViewState

@InjectViewState
class GroupConversationDetailsPresenter(
    private val chatInteractor: ChatInteractor,
    private val errorHandler: ChatErrorHandler,
    private val conversationId: String,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>
) : RxMvpPresenter<GroupConversationDetailsView>() {
    /**
     * Null until the name is edited, and onSaveNamePressed does nothing while it is null.
     */
    private var pendingName: String? = null
    /**
     * Latest known state of the conversation. The initial load and Update events replace it, while
     * member events derive a new copy from it.
     */
    private var conversation: ChatConversation? = null


    override fun attachView(view: GroupConversationDetailsView?) {
        super.attachView(view)
        payNowManager.enableAnalytics()
    }

    /**
     * Pairs with attachView so analytics is on only while a view is attached.
     */
    override fun detachView(view: GroupConversationDetailsView?) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    fun onAddMemberClicked() {
        coordinator.execute(ChatGroupConversationDetailsFeature.Action.AddMember())
    }

    fun onBackClicked() {
        coordinator.execute(ChatGroupConversationDetailsFeature.Action.Exit())
    }

    fun onConversationNameChanged(value: String) {
        // Trimmed here so onSaveNamePressed sends the name without surrounding whitespace.
        pendingName = value.trim()
    }

    /**
     * Success changes nothing here. The shown member list changes only when a Kick or Left event
     * arrives from observeConversationInfo.
     */
    fun onRemoveMemberClicked(userId: String) {
        val subscription =
            chatInteractor
                .kickFromConversation(
                    conversationId,
                    userId
                )
                .subscribe(
                    { onMemberRemoved() },
                    { errorHandler.proceed(it) })
        addDisposable(subscription)
    }

    private fun onMemberRemoved() {
    }

    fun onSaveNamePressed() {
        // Returns without a request if the name was never edited.
        val name = pendingName ?: return
        val subscription =
            chatInteractor
                .updateConversationInfo(name, conversationId)
                .subscribe({ onNameSaved(this@GroupConversationDetailsPresenter) },
                { errorHandler.proceed(it) })
        addDisposable(subscription)
    }

    /**
     * A saved name closes the screen through Action.Done.
     */
    private fun onNameSaved(presenter: GroupConversationDetailsPresenter) {
        presenter.coordinator.execute(ChatGroupConversationDetailsFeature.Action.Done())
    }

    /**
     * The one-time load and the event subscription run independently. Whichever result lands last
     * sets conversation, so a late initial load can overwrite a state already changed by events.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()

        val subscription =
            chatInteractor
                .getConversation(conversationId)
                .subscribe(
                    { conversation: ChatConversation ->
                        this.conversation = conversation
                        viewState.showConversationProperties(this.conversation!!)
                    },
                    { errorHandler.proceed(it) })
        addDisposable(subscription)
        // Events other than Update and the member Join, Kick and Left events are ignored. A type
        // matched by no branch throws inside onNext, which RxJava turns into an error for
        // errorHandler, and that ends this subscription.
        val conversationSubscription =
            chatInteractor
                .observeConversationInfo(conversationId)
                .subscribe(
                    { event: ChatEvent ->
                        when (event) {
                            is ChatConversationEvent.Update -> {
                                // Update replaces the whole cached conversation with the copy
                                // carried by the event.
                                conversation = event.conversation
                                viewState.showConversationProperties(conversation!!)
                            }

                            is ChatConversationEvent.Invalidate,
                            is ChatConversationEvent.Delete,
                            is ChatConversationEvent.MessageDeleted,
                            is ChatConversationEvent.MessageUpdated,
                            is ChatConversationEvent.New,
                            is ChatConversationEvent.NewLastMessage -> Unit
                            is ChatMemberEvent.Join -> {
                                // If the initial load has not arrived yet, conversation is null
                                // and both the copy and the display are skipped.
                                conversation = conversation?.copy(
                                    members = conversation!!.members + event.member
                                )
                                conversation?.let { viewState.showConversationProperties(it) }
                            }

                            is ChatMemberEvent.Kick -> {
                                // Example: members with ids a, b and c plus a Kick for b leave a
                                // and c. An unknown id leaves the list unchanged.
                                conversation = conversation?.copy(
                                    members = conversation!!.members.filter { it.user.id != event.userId }
                                )
                                conversation?.let { viewState.showConversationProperties(it) }
                            }

                            is ChatMemberEvent.Left -> {
                                // A member who left is dropped like a kicked one.
                                conversation = conversation?.copy(
                                    members = conversation!!.members.filter { it.user.id != event.userId }
                                )
                                conversation?.let { viewState.showConversationProperties(it) }
                            }

                            is ChatMemberEvent.Update -> Unit
                            else -> throw NoWhenBranchMatchedException()
                        }
                    },
                    { errorHandler.proceed(it) })
        addDisposable(conversationSubscription)
    }
}
