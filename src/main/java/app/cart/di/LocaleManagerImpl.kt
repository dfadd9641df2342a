/*
 * Resolves the app's locale to one of two fixed locales, arabicSaudi or englishSaudi. It applies
 * that locale to the application resources and to the process-wide default locale list. A stored
 * language wins over the device locale list, but only when the storage flag is enabled; the device
 * list in turn wins over englishSaudi. The storage's action stream is mapped to locales and
 * exposed as an Observable, a change-only Observable and a Flow. Construction applies the resolved
 * default at once, and createLocaleContext applies a chosen locale before running the storage's
 * resolveText completable with its language code.
 */
package app.cart.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import android.content.Context
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.ixbevex.core.model.utils.SchedulerProvider
import app.format.Currency
import com.ixbevex.coreentity.entity.locale.Language
import app.format.StorageLocale
import app.locale.LocaleSettings
import app.source.ScreenConfig
import java.util.Locale

class LocaleManagerImpl(
    private val applicationContext: Context,
    private val localeStorage: ScreenConfig,
    private val schedulerProvider: SchedulerProvider,
) : LocaleSettings {

    override fun createLocaleContext(locale: Locale): Completable {
        // Normalizing first turns any Arabic locale, say ar-EG, into arabicSaudi and every other
        // language into englishSaudi; the locale is applied before the storage completable runs,
        // so a failing storage call does not undo it.
        return Single.fromCallable { normalizeLocale(locale) }
            .doOnSuccess {
                applyLocale(it)
            }
            .flatMapCompletable { localeStorage.resolveText(languageCodeOf(it)) }
    }

    override fun reset() {
        applyLocale(defaultLocale)
    }

    override val localeStore: Flow<Locale>
        get() = localeFlow

    override val settings: Observable<Locale>
        get() = localeUpdates

    override val locale: Locale
        get() = deviceLocales[0] ?: LocaleListCompat.getDefault()[0]!!

    override val languageTag: String
        get() = Currency.SAR_CODE

    override val fallbackSettings: Observable<Locale>
        get() = distinctLocaleUpdates

    override val defaultLocale: Locale
        get() = resolveLocale(deviceLocales)

    /**
     * Identity comparison works because every resolution path returns the shared arabicSaudi or
     * englishSaudi instance, never a new Locale.
     */
    override val repository: Language
        get() = if (defaultLocale === LocaleSettings.arabicSaudi) Language.AR else Language.EN

    override val isEnabled: Boolean
        get() {
            val currentLocale = defaultLocale
            return currentLocale === LocaleSettings.arabicSaudi
        }

    override val context: Completable
        get() = localeStorage.textSource.observeOn(schedulerProvider.mainThread())

    /**
     * Seeded from the resources configuration, then overwritten by each resolveLocale call, so
     * later stream emissions resolve against the last list passed in.
     */
    private var deviceLocales: LocaleListCompat = ConfigurationCompat.getLocales(applicationContext.resources.configuration)

    private val localeUpdates2: Observable<Locale> = localeStorage.actionSource
        .map { stored ->
            if (stored.isPresent) localeForTag(
                stored.get().language
            ) else resolveLocale(deviceLocales)
        }
        .observeOn(schedulerProvider.mainThread())
    private val localeUpdates: Observable<Locale> = localeUpdates2

    /**
     * Drops the first locale each subscriber receives and any repeat of the previous one, so
     * subscribers see only switches.
     */
    private val distinctLocaleUpdates: Observable<Locale> =
        localeUpdates.skip(1).distinctUntilChanged()

    private val localeFlow: Flow<Locale> = localeUpdates.asFlow()

    /**
     * Must stay below the deviceLocales initializer: Kotlin runs initializers and init blocks in
     * declaration order, and reset reads deviceLocales through defaultLocale.
     */
    init {
        reset()
    }

    override fun resolveLocale(deviceLocales: LocaleListCompat): Locale {
        this.deviceLocales = deviceLocales
        val storedLocale = localeStorage.title?.let(StorageLocale::of)
        // With the flag off, a parsable stored title is still ignored.
        val languageCode = if (localeStorage.isEnabled) storedLocale?.language else null
        return when {
            languageCode != null -> localeForTag(languageCode)
            // Reached only when a device language matches ar or en; a list holding only fr-FR
            // falls through to englishSaudi.
            pickSupportedLocale(deviceLocales) != null -> normalizeLocale(
                pickSupportedLocale(
                    deviceLocales
                )!!
            )
            else -> LocaleSettings.englishSaudi
        }
    }

    private fun normalizeLocale(
        locale: Locale
    ): Locale {
        return if (locale.language == LocaleSettings.arabicSaudi.language) {
            LocaleSettings.arabicSaudi
        } else {
            LocaleSettings.englishSaudi
        }
    }

    private fun localeForTag(languageCode: String): Locale {
        return if (languageCode == LocaleSettings.arabicSaudi.language) {
            LocaleSettings.arabicSaudi
        } else {
            LocaleSettings.englishSaudi
        }
    }

    private fun languageCodeOf(locale: Locale): String {
        return StorageLocale.requireLanguage(locale.language)
    }

    private fun pickSupportedLocale(deviceLocales: LocaleListCompat): Locale? {
        return deviceLocales.getFirstMatch(arrayOf("ar", "en"))
    }

    private fun applyLocale(locale: Locale) {
        applicationContext.resources.configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        // Replaces the whole default list with a single-entry list, so other device languages drop
        // out of it.
        LocaleList.setDefault(localeList)
    }
}
