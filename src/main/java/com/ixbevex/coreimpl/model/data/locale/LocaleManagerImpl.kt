/*
 * Picks the app's locale, only ever LOCALE_AR or LOCALE_EN, from a stored user choice or the
 * device locale list, and pushes it into the resources configuration and the default locale. The
 * constructor reads the device locales, builds the locale stream from storage and applies the
 * current choice at once. setLocale normalises a new choice, applies it and then saves it.
 * chooseLocale also overwrites the cached device list, so later reads of localeValue, language and
 * isRtl use the list last passed in.
 */
package com.ixbevex.coreimpl.model.data.locale

import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.StorageLocale
import com.ixbevex.corestorage.model.locale.LocaleStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

@ApplicationScope
class LocaleManagerImpl @Inject constructor(
    private val applicationContext: Context,
    private val localeStorage: LocaleStorage,
    @ResultScheduler private val resultScheduler: Scheduler
) : LocaleManager {

    companion object {
        private val SUPPORTED_LOCALE_LANGUAGES = arrayOf("ar", "en")
    }

    /**
     * Read from the resources configuration at construction and replaced on every chooseLocale
     * call; deviceLocale throws if it is empty.
     */
    private var deviceLocales: LocaleListCompat
    override val locale : Observable<Locale>
    override val localeUpdates : Observable<Locale>

    override val deviceLocale: Locale
        get() = deviceLocales[0]!!

    override val localeValue: Locale
        get() = chooseLocale(deviceLocales)

    override val language: Language
        get() = when (localeValue) {
            LocaleManager.LOCALE_AR -> Language.AR
            else -> Language.EN
        }

    override val currency: Currency
        get() = Currency.SAR


    override val isRtl: Boolean
        get() = localeValue == LocaleManager.LOCALE_AR

    init {
        deviceLocales = ConfigurationCompat.getLocales(applicationContext.resources.configuration)
        // Here a stored locale wins whether or not the user-changed flag is set, while
        // chooseLocale needs the flag; stored tags are normalised to AR or EN.
        locale = localeStorage.getLocale()
            .map { localeOptional ->
                if(localeOptional.isPresent) convertToAppLocale(localeOptional.get().value)
                else chooseLocale(deviceLocales)
            }
            .observeOn(resultScheduler)
        // Skips the first emission, then drops consecutive repeats; for AR, EN, EN, AR subscribers
        // get EN, AR.
        localeUpdates = locale
            .skip(1)
            .distinctUntilChanged()

        // Runs last so that deviceLocales and localeStorage are ready when chooseLocale runs.
        updateApplicationLocale()
    }


    /**
     * Nothing runs until subscribed. The configuration and default locale change before storage is
     * written, so a failed write leaves the new locale applied but not saved.
     */
    override fun setLocale(locale: Locale): Completable {
        return Single
            .fromCallable {
                convertToAppLocale(locale)
            }
            .doOnSuccess {
                setApplicationLocale(it)
            }
            .flatMapCompletable {
                localeStorage.setLocale(convertToStorageLocale(it))
            }
    }

    override fun setUserChangedLocale(): Completable {
        return localeStorage.setUserChangedLocale()
            .observeOn(resultScheduler)
    }

    override fun updateApplicationLocale() {
        setApplicationLocale(localeValue)
    }

    private fun setApplicationLocale(locale: Locale) {
        applicationContext.resources.configuration.setLocale(locale)
        // Below API N only the single default Locale is set; from N on, the default LocaleList is
        // set to hold just this locale.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Locale.setDefault(locale)
        }
        else {
            LocaleList.setDefault(LocaleList(locale))
        }
    }

    override fun chooseLocale(deviceLocales: LocaleListCompat): Locale {
        this.deviceLocales = deviceLocales
        // Stored locale if the user picked one, else the first supported device locale, else English
        return localeStorage.getLocaleValue()
            .takeIf { localeStorage.isUserChangedLocaleValue() }
            ?.value
            ?.let(::convertToAppLocale)
            ?: getSupportedLocale(deviceLocales)?.let(::convertToAppLocale)
            ?: LocaleManager.LOCALE_EN
    }

    private fun getSupportedLocale(localeList: LocaleListCompat) : Locale? {
        // Asks LocaleListCompat for the device locale that matches ar or en; a null result makes
        // chooseLocale fall back to LOCALE_EN.
        return localeList.getFirstMatch(SUPPORTED_LOCALE_LANGUAGES)
    }

    private fun convertToAppLocale(locale: Locale) : Locale {
        // Compares only the language, so the same language with any region maps to LOCALE_AR;
        // every other language maps to LOCALE_EN.
        return when(locale.language) {
            LocaleManager.LOCALE_AR.language -> LocaleManager.LOCALE_AR
            else -> LocaleManager.LOCALE_EN
        }
    }

    private fun convertToAppLocale(languageTag: String) : Locale {
        // The string must equal the language code exactly, which is the form
        // convertToStorageLocale writes; a tag with a region falls to LOCALE_EN.
        return when(languageTag) {
            LocaleManager.LOCALE_AR.language -> LocaleManager.LOCALE_AR
            else -> LocaleManager.LOCALE_EN
        }
    }

    private fun convertToStorageLocale(locale: Locale) : StorageLocale {
        // Only the language code is kept, so region and script are lost.
        return locale.language.let(::StorageLocale)
    }
}
