/*
 * Declares the app's locale source. The current Locale can be read directly or as Observables,
 * alongside the language, currency and RTL flag. Calls are provided to choose, set and apply a
 * locale.
 */
package com.ixbevex.core.model.data.locale

import androidx.core.os.LocaleListCompat

import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Locale

interface LocaleManager {
    val localeUpdates: Observable<Locale>
    val deviceLocale: Locale
    fun chooseLocale(deviceLocales: LocaleListCompat): Locale

    fun setLocale(locale: Locale): Completable
    val localeValue: Locale
    val language: Language
    val locale: Observable<Locale>
    val currency: Currency

    val isRtl: Boolean
    fun setUserChangedLocale(): Completable
    fun updateApplicationLocale()

    /**
     * Fixed Arabic and English locales, both with the SA region.
     */
    companion object {
        val LOCALE_AR = Locale("ar", "SA")
        val LOCALE_EN = Locale("en", "SA")
    }
}
