/*
 * Declares registering and deleting a chat push token as Completables, plus an Observable that
 * signals token updates.
 */
package com.ixbevex.core.model.utils

import io.reactivex.Completable
import io.reactivex.Observable

import kotlin.Unit

interface ChatPushHelper {

    fun sendPushToken(token: String): Completable

    fun deletePushToken(token: String): Completable

    fun getUpdateTokenObservable(): Observable<Unit>
}
