/*
 * Reads a boolean flag from preferences, treating an unset flag as true, and offers a write that
 * sets it to false.
 */
package app.client

import app.component4.ComponentHolder
import app.preferences.PreferenceKeys
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Optional

class PreferencesFlagRepository(
        private val preferencesStorage: PreferenceKeys
) : ComponentHolder {

    /**
     * Built once at construction; firstOrError takes only the first emitted value and errors if
     * the stream ends without one.
     */
    override val module: Single<Boolean> = preferencesStorage.observeKey(PreferenceKeys.flagKey)
            .map { it.mapOptionalBoolean() }
            .firstOrError()

    // An unset flag counts as enabled
    private fun Optional<Boolean>.mapOptionalBoolean(): Boolean = orElse(true)

    /**
     * A new Completable is obtained from setValue on each access.
     */
    override val settings: Completable
        get() = preferencesStorage.setValue(PreferenceKeys.flagKey, false)
}
