package app.order.repository

import aB.b_2
import aB.o_2
import app.preferences.PreferenceKeys
import app.push2.PushTokenSource

/**
 * Reads and writes the push token under one preference key, so a value stored by createRequest
 * reaches pushToken observers.
 */
class PreferencesPushTokenStore(preferencesStorage: PreferenceKeys) : PushTokenSource {

    private val preferences = preferencesStorage

    override val pushToken: o_2<String> =
            preferences.observeKey(PreferenceKeys.keys.pushToken())

    override fun createRequest(token: String): b_2 =
            preferences.setValue(PreferenceKeys.keys.pushToken(), token)

}
