/*
 * Stores a nullable push token: setPushToken accepts null and getPushToken emits the token as an
 * Optional.
 */
package com.ixbevex.corestorage.model.pushtoken

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

interface PushTokenStorage {
    fun getPushToken(): Observable<Optional<String>>
    fun setPushToken(token: String?): Completable
}
