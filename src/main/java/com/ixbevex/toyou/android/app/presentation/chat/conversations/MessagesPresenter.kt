package com.ixbevex.toyou.android.app.presentation.chat.conversations

import KB.B
import PB.c
import io.reactivex.Single
import appupdate.AppUpdateInteractor
import app.auth.AuthState
import app.callbacks4.ProviderSet
import app.chat.view.ConversationsView
import app.meta.AppInfo
import com.ixbevex.coreui.ui.ErrorHandler
import appversion.isUpdateRequired
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import io.reactivex.functions.Consumer
import moxy.InjectViewState
import moxy.MvpPresenter
import session.ChatSessionInteractor
import session.SessionInteractor

/**
 * Presenter for the conversations screen that picks one view state from the auth state, the
 * chat-enabled flag and the chat version info.
 */
@InjectViewState
class MessagesPresenter(

    private val sessionInteractor: SessionInteractor,
    private val chatSessionInteractor: ChatSessionInteractor,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val schedulerProvider: ProviderSet,
    private val appInfo: AppInfo,
    internal val errorHandler: ErrorHandler

) : MvpPresenter<ConversationsView>() {

    private val subscriptions = CompositeDisposable()

    /**
     * Renders view state based on "auth state", "chat enabled" and "app update required" params.
     */
    private fun observeChatState() {
        // Each call adds a new subscription to the shared container without dropping earlier ones.
        val authStateObserver = Single
            .zip(
                sessionInteractor.authState().P(),
                chatSessionInteractor.chatEnabled().P(),
                c { ViewVersionInfoFlow(appUpdateInteractor.clientUpdates()).B() }.A(schedulerProvider.scheduler()),
                AuthStateCombiner
            )
            .subscribe(
                Consumer { pair -> applyViewState(pair.first, pair.second, pair.third) },
                Consumer { viewState.showNetworkError() }
            )

        // Tracked so destroyView releases it together with every other subscription.
        trackSubscription(authStateObserver)
    }

    /**
     * Branch order matters: guest mode wins over a required update, which wins over the network
     * error and conversations states.
     */
    private fun applyViewState(authState: AuthState, chatEnabled: Boolean, updateInfo: VersionInfo?) {
        // A null update info counts as no update required.
        val updateRequired = updateInfo?.let { it.isUpdateRequired(appInfo) } ?: false
        when {
            authState != AuthState.AUTHORIZED -> {
                viewState.showGuestMode()
            }

            updateRequired -> {
                // Always non-null here, because updateRequired is only true when updateInfo is
                // non-null.
                updateInfo?.let {
                    viewState.showChatUpdateRequired(it)
                }
            }

            !chatEnabled && (authState != AuthState.AUTHORIZED || chatEnabled) -> {
                viewState.showNetworkError()
            }

            else -> viewState.showConversations()
        }
    }

    private fun trackSubscription(subscription: Disposable) {
        subscriptions.b(subscription)
    }

    override fun attachView(view: ConversationsView?) {
        super.attachView(view)

        // Runs before the chat-enabled watcher is set up, so the first render does not wait for
        // chat to become enabled.
        observeChatState()

        // Render the state again once chat gets enabled.
        val secondSubscription = chatSessionInteractor
            .chatEnabled()
            .M(IsTruePredicate)
            .O()
            .v(Consumer<Boolean> { observeChatState() })

        // Kept in the same container, so one clear in destroyView releases both subscriptions.
        trackSubscription(secondSubscription)
    }

    override fun destroyView(view: ConversationsView?) {
        super.destroyView(view)

        // Releases every subscription added since the view was attached, including those from
        // refresh and checkVersionUpdate.
        subscriptions.g()
    }

    /**
     * Same inputs as observeChatState, but restores the chat first when it is disabled and no
     * update is required.
     */
    fun checkVersionUpdate() {
        val authStateObserver = Single
            .zip(
                sessionInteractor.authState().P(),
                chatSessionInteractor.chatEnabled().P(),
                c { UpdateVersionInfoFlow(appUpdateInteractor.clientUpdates()).B() }.A(schedulerProvider.scheduler()),
                AuthStateCombinerHelper
            )
            .subscribe(
                Consumer { pair ->
                    val authState = pair.first
                    val chatEnabled = pair.second
                    val updateInfo = pair.third
                    // Unlike applyViewState, this calls isUpdateRequired on updateInfo without a
                    // null check.
                    val updateRequired = updateInfo.isUpdateRequired(appInfo)
                    when {
                        authState != AuthState.AUTHORIZED -> {
                            applyViewState(authState, chatEnabled, updateInfo)
                        }

                        // Only after restoreChat completes is the state rendered, still with the
                        // chatEnabled value read before the restore.
                        !chatEnabled && !updateRequired -> {
                            val checkUpdateObserver: Disposable = chatSessionInteractor
                                .restoreChat()
                                .C(
                                    { applyViewState(authState, chatEnabled, updateInfo) },
                                    ChatErrorConsumer(this@MessagesPresenter)
                                )

                            trackSubscription(checkUpdateObserver)
                        }
                        else -> {
                            applyViewState(authState, chatEnabled, updateInfo)
                        }
                    }
                },
                Consumer { observeChatState() }
            )

        trackSubscription(authStateObserver)
    }

    /**
     * Starts another observation; earlier ones stay active until destroyView.
     */
    fun refresh() {
        observeChatState()
    }
}
