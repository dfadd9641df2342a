/*
 * Keeps the push token in preferences under one key. Callers write it with createRequest and read
 * it by subscribing to pushToken.
 */
package app.order.repository

import io.reactivex.Completable
import io.reactivex.Observable
import app.preferences.PreferenceKeys
import app.push2.PushTokenSource

class PreferencesPushTokenStore(preferencesStorage: PreferenceKeys) : PushTokenSource {

    private val preferences = preferencesStorage

    override val pushToken: Observable<String> =
            preferences.observeKey(PreferenceKeys.keys.pushToken())

    override fun createRequest(token: String): Completable =
            preferences.setValue(PreferenceKeys.keys.pushToken(), token)

}
