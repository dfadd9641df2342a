package app.injection8

import android.content.Context
import card.withLocale
import app.locale.LocaleSettings
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData
import app.ui.DateFormatter
import app.ui.LocalizedFormatter

class ComponentModule(private val requestData: TaxiRequestData?) {

    fun provideSystemLocale(context: Context): DateFormatter {
        val locales = LocaleSettings.CONSTANTS
        // Always uses the fixed arabicSaudi locale constant, whatever locale is currently selected
        // in the app.
        return LocalizedFormatter(locales.arabicSaudi, context.withLocale(locales.arabicSaudi))
    }

    fun provideAppLocale(context: Context): DateFormatter {
        val locales = LocaleSettings.CONSTANTS
        return LocalizedFormatter(locales.englishSaudi, context.withLocale(locales.englishSaudi))
    }

    fun getConfig(): TaxiRequestData {
        // A null request falls back to a default TaxiRequestData, so callers never receive null.
        return requestData ?: TaxiRequestData()
    }
}
