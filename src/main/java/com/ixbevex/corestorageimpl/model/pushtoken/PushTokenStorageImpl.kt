/*
 * Stores and exposes the push token through PreferencesStorage under PUSH_TOKEN_KEY. It reads the
 * token as a stream of optional values and writes it as a Completable.
 */
package com.ixbevex.corestorageimpl.model.pushtoken

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.pushtoken.PushTokenStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject

@ApplicationScope
class PushTokenStorageImpl @Inject constructor(
        private val preferencesStorage: PreferencesStorage
) : PushTokenStorage {
    /**
     * Built once at construction, so every getPushToken caller gets this same Observable.
     */
    private val pushToken: Observable<Optional<String>> = preferencesStorage.get(PreferencesStorage.PUSH_TOKEN_KEY)

    override fun getPushToken(): Observable<Optional<String>> = pushToken
    override fun setPushToken(token: String?): Completable = preferencesStorage.set(PreferencesStorage.PUSH_TOKEN_KEY, token)
}
