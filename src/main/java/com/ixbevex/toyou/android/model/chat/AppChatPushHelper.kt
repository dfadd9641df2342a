/*
 * Adapts ChatInteractor to the ChatPushHelper contract. It signals whenever chat connects, so the
 * push token can be sent again, and it forwards token registration and removal to the interactor.
 */
package com.ixbevex.toyou.android.model.chat

import chatsdk.entity.ConnectionState
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.utils.ChatPushHelper
import com.ixbevex.coredi.scope.ApplicationScope
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

@ApplicationScope
class AppChatPushHelper @Inject constructor(
    private val chatInteractor: ChatInteractor
) : ChatPushHelper {

    /**
     * Emits Unit each time the connection state becomes Connected; the chain is built once and
     * every caller receives this same Observable.
     */
    private val updateTokenObservable: Observable<Unit> = chatInteractor
        .connectionState
        .filter { it == ConnectionState.Connected }
        .map { Unit }

    override fun getUpdateTokenObservable(): Observable<Unit> = updateTokenObservable

    override fun sendPushToken(token: String): Completable {
        // Always passes the fixed "client" string together with the token.
        return chatInteractor.sendPushToken(token, "client")
    }

    override fun deletePushToken(token: String): Completable {
        return chatInteractor.deletePushToken(token)
    }

}
