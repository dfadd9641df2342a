/*
 * Decides which of four screens the conversations view shows: guest mode, chat update required,
 * network error or the conversation list. Each check takes the first value of the session mode,
 * the chat-enabled flag and the chat version info, zips them into a Triple and hands them to
 * applyViewState. attachView runs one check and schedules another for when chat becomes enabled.
 * Every subscription goes into one CompositeDisposable, which destroyView clears.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import app.chat.view.ConversationsView
import io.reactivex.Single
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper
import com.ixbevex.toyou.android.utils.toV2Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import io.reactivex.functions.Consumer
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class MessagesPresenter(

    private val appSessionInteractor: AppSessionInteractor,
    private val appUpdateInfoWrapper: AppUpdateInfoWrapper,
    private val appInfo: AppInfo,
    internal val errorHandler: ErrorHandler

) : MvpPresenter<ConversationsView>() {

    /**
     * Holds every subscription this presenter starts; clear() in destroyView disposes them but
     * leaves the container usable for the next attachView.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Renders view state based on "auth state", "chat enabled" and "app update required" params.
     */
    private fun observeChatState() {
        // zip emits only after all three sources have produced a first value; if any of them
        // completes empty, firstOrError fails and the error branch shows the network error.
        val authStateObserver = Single
            .zip(
                appSessionInteractor.getSessionMode().firstOrError(),
                appSessionInteractor.isChatEnabled().firstOrError(),
                appUpdateInfoWrapper.chatUpdateInfoRelay.toV2Observable().firstOrError(),
                AuthStateCombiner
            )
            .subscribe(
                Consumer { pair -> applyViewState(pair.first, pair.second, pair.third) },
                Consumer { viewState.showNetworkError() }
            )

        trackSubscription(authStateObserver)
    }

    private fun applyViewState(authState: SessionMode, chatEnabled: Boolean, updateInfo: VersionInfo?) {
        val updateRequired = updateInfo?.let { it.isNewerThan(appInfo.applicationVersion) } ?: false
        // Branches are checked in order, so for an authorized user with chat disabled and a newer
        // chat version, the update screen wins over the network error.
        when {
            authState != SessionMode.AUTHORIZED -> {
                viewState.showGuestMode()
            }

            updateRequired -> {
                updateInfo?.let {
                    viewState.showChatUpdateRequired(it)
                }
            }

            !chatEnabled -> {
                viewState.showNetworkError()
            }

            else -> viewState.showConversations()
        }
    }

    private fun trackSubscription(subscription: Disposable) {
        subscriptions.add(subscription)
    }

    override fun attachView(view: ConversationsView?) {
        super.attachView(view)

        observeChatState()

        // Render the state again once chat gets enabled.
        val secondSubscription = appSessionInteractor
            .isChatEnabled()
            .filter(IsTruePredicate)
            .distinctUntilChanged()
            .subscribe(Consumer<Boolean> { observeChatState() })

        // filter passes only true and distinctUntilChanged drops the repeats, so the re-check
        // above fires at most once per attach.
        trackSubscription(secondSubscription)
    }

    override fun destroyView(view: ConversationsView?) {
        super.destroyView(view)

        // Also disposes a loginAndConnectChat that checkVersionUpdate started and that is still
        // pending, so its result is never rendered after the view is gone.
        subscriptions.clear()
    }

    /**
     * Same inputs as observeChatState, but connects the chat first when it is disabled and no
     * update is required.
     */
    fun checkVersionUpdate() {
        // If any source fails, this falls back to observeChatState, which reads the sources again
        // and shows the network error if they fail a second time.
        val authStateObserver = Single
            .zip(
                appSessionInteractor.getSessionMode().firstOrError(),
                appSessionInteractor.isChatEnabled().firstOrError(),
                appUpdateInfoWrapper.chatUpdateInfoRelay.toV2Observable().firstOrError(),
                AuthStateCombinerHelper
            )
            .subscribe(
                Consumer { pair ->
                    val authState = pair.first
                    val chatEnabled = pair.second
                    val updateInfo = pair.third
                    // Unlike applyViewState, this calls isNewerThan on updateInfo without a
                    // null check.
                    val updateRequired = updateInfo.isNewerThan(appInfo.applicationVersion)
                    // Guests skip the login attempt, and an authorized user whose chat is already
                    // enabled or who needs an update goes straight to applyViewState.
                    when {
                        authState != SessionMode.AUTHORIZED -> {
                            applyViewState(authState, chatEnabled, updateInfo)
                        }

                        // Only after loginAndConnectChat completes is the state rendered, with
                        // the chat enabled by that login.
                        !chatEnabled && !updateRequired -> {
                            val checkUpdateObserver: Disposable = appSessionInteractor
                                .loginAndConnectChat()
                                .subscribe(
                                    { applyViewState(authState, true, updateInfo) },
                                    ChatErrorConsumer(this@MessagesPresenter)
                                )

                            // Tracked like the outer subscription, so destroyView can cancel a
                            // login that is still running.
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
     * Runs the same single check as attachView, without adding the re-check on chat enabled.
     */
    fun refresh() {
        observeChatState()
    }
}
