package app.binding2

import aB.b_2
import aB.o_2
import app.format.StorageLocale
import app.preferences.PreferenceKeys
import app.source.ScreenConfig
import dB.j_2
import java.util.Optional

/**
 * Exposes the stored locale preference as a screen config; the enabled state comes from the
 * user-changed flag rather than from whether a locale is set.
 */
class LanguageSettings(private val preferences: PreferenceKeys) : ScreenConfig {

    override val isEnabled: Boolean
        get() = enabledFlow.e()

    override val title: String?
        get() = actionSource.e().orElse(null)?.language

    override val actionSource: o_2<Optional<StorageLocale>> =
        preferences.observeKey(PreferenceKeys.locale).l0(LocaleTagMapper)

    /**
     * Each read builds a new write that sets the user-changed flag to true.
     */
    override val textSource: b_2
        get() = preferences.setValue(PreferenceKeys.userChangedLocale, true)

    val enabledFlow: o_2<Boolean> = run {
        preferences.observeKey(PreferenceKeys.userChangedLocale).l0(BooleanOrDefault)
    }

    /**
     * Stores the given tag as the locale; it does not set the user-changed flag itself.
     */
    override fun resolveText(locale: String): b_2 {
        return preferences.setValue(PreferenceKeys.locale, locale)
    }

    private object LocaleTagMapper : j_2<Optional<String>, Optional<StorageLocale>> {
        override fun apply(o: Optional<String>): Optional<StorageLocale> {
            return o.map(::StorageLocale)
        }
    }

    private object BooleanOrDefault : j_2<Optional<Boolean>, Boolean> {
        override fun apply(o: Optional<Boolean>): Boolean {
            // An absent flag counts as false, so the setting reads as disabled until something
            // writes it.
            return o.orElse(false)
        }
    }
}
