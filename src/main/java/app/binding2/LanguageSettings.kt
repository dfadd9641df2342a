/*
 * Exposes a stored locale preference and a user-changed-locale flag as reactive streams for a
 * settings screen. The locale key's Optional<String> is mapped to Optional<StorageLocale>, and the
 * flag's Optional<Boolean> falls back to false. The synchronous properties read the first value of
 * these streams.
 */
package app.binding2

import io.reactivex.Completable
import io.reactivex.Observable
import app.format.StorageLocale
import app.preferences.PreferenceKeys
import app.source.ScreenConfig
import io.reactivex.functions.Function
import java.util.Optional

class LanguageSettings(private val preferences: PreferenceKeys) : ScreenConfig {

    /**
     * Blocks the calling thread until enabledFlow emits its first value.
     */
    override val isEnabled: Boolean
        get() = enabledFlow.blockingFirst()

    /**
     * Null when no locale is stored; otherwise the language of the first emitted locale.
     */
    override val title: String?
        get() = actionSource.blockingFirst().orElse(null)?.language

    override val actionSource: Observable<Optional<StorageLocale>> =
        preferences.observeKey(PreferenceKeys.locale).map(LocaleTagMapper)

    /**
     * A getter, so each read calls setValue again, marking the locale as changed by the user.
     */
    override val textSource: Completable
        get() = preferences.setValue(PreferenceKeys.userChangedLocale, true)

    val enabledFlow: Observable<Boolean> = run {
        preferences.observeKey(PreferenceKeys.userChangedLocale).map(BooleanOrDefault)
    }

    override fun resolveText(locale: String): Completable {
        return preferences.setValue(PreferenceKeys.locale, locale)
    }

    private object LocaleTagMapper : Function<Optional<String>, Optional<StorageLocale>> {
        override fun apply(o: Optional<String>): Optional<StorageLocale> {
            return o.map(::StorageLocale)
        }
    }

    private object BooleanOrDefault : Function<Optional<Boolean>, Boolean> {
        override fun apply(o: Optional<Boolean>): Boolean {
            return o.orElse(false)
        }
    }
}
