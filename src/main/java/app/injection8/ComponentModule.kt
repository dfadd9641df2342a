/*
 * Supplies two DateFormatter instances, one fixed to LOCALE_AR and one to LOCALE_EN, each on a
 * context switched to that locale, plus the request data given at construction.
 */
package app.injection8

import android.content.Context
import app.card.withLocale
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData
import app.ui.DateFormatter
import app.ui.LocalizedFormatter

class ComponentModule(private val requestData: TaxiRequestData?) {

    fun provideSystemLocale(context: Context): DateFormatter {
        val locales = LocaleManager
        return LocalizedFormatter(locales.LOCALE_AR, context.withLocale(locales.LOCALE_AR))
    }

    fun provideAppLocale(context: Context): DateFormatter {
        val locales = LocaleManager
        return LocalizedFormatter(locales.LOCALE_EN, context.withLocale(locales.LOCALE_EN))
    }

    fun getConfig(): TaxiRequestData {
        // A null request falls back to a default TaxiRequestData, so callers never get null.
        return requestData ?: TaxiRequestData()
    }
}
