/*
 * Supplies the taxi scope's bindings. The request data is the one handed to the module, or a new
 * empty TaxiRequestData when none is given. Two UiLocalizator instances are fixed to English and
 * Arabic and are told apart by their @Named qualifiers.
 */
package com.ixbevex.toyou.android.di.taxi

import android.content.Context
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.createLocalizedContext
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class TaxiModule(private val requestData: TaxiRequestData?) {

    @TaxiScope
    @Provides
    @JvmName("providesTaxiCache\$app_prodGoogleRelease")
    internal fun providesTaxiCache():  TaxiRequestData {
        // A null argument yields one fresh TaxiRequestData per component, and TaxiScope hands that
        // same object to every injection in the component.
        return requestData?:TaxiRequestData()
    }

    @TaxiScope
    @Provides
    @Named("EnglishUiLocalizator")
    @JvmName("provideEnglishUiLocalizator\$app_prodGoogleRelease")
    internal fun provideEnglishUiLocalizator(context: Context): UiLocalizator =
        UiLocalizator(
            locale = LocaleManager.LOCALE_EN,
            context = context.createLocalizedContext(LocaleManager.LOCALE_EN)
        )

    @TaxiScope
    @Provides
    @Named("ArabicUiLocalizator")
    @JvmName("provideArabicUiLocalizator\$app_prodGoogleRelease")
    internal fun provideArabicUiLocalizator(context: Context): UiLocalizator =
        UiLocalizator(
            locale = LocaleManager.LOCALE_AR,
            context = context.createLocalizedContext(LocaleManager.LOCALE_AR)
        )


}
