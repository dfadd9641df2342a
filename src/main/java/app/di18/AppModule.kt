/*
 * Provides objects for injection: two analytics actions, the loader's loadState flow, the device
 * locale and a new ValueStream on each call. FirstAction logs the more-address-selected event when
 * run, and SecondAction logs the address-selection-viewed event when executed. Each provide method
 * builds or reads its value on every call and holds no state of its own.
 */
package app.di18

import analytics5.AnalyticsManager
import app.analytics.events.logAddressSelectionViewed
import app.analytics.events.logMoreAddressSelected
import app.callback2.Callback
import app.callback2.Task
import app.chat.state.ValueStream
import com.ixbevex.core.model.data.locale.LocaleManager
import app.presenter.InitialDataLoader
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

class AppModule {
    fun provideFirstAction(): Task {
        return FirstAction()
    }

    fun provideSecondAction(): Callback {
        return SecondAction()
    }

    fun provideInitialDataRepository(
        appInitialDataInteractor: InitialDataLoader
    ): StateFlow<Any?> {
        return appInitialDataInteractor.loadState
    }

    fun provideLocale(localeManager: LocaleManager): Locale {
        return localeManager.deviceLocale
    }

    fun provideStorage(): ValueStream<Any> {
        return ValueStream<Any>()
    }

    private class FirstAction : Task {
        override fun run() {
            AnalyticsManager.logMoreAddressSelected()
        }
    }

    private class SecondAction : Callback {
        override fun execute() {
            AnalyticsManager.logAddressSelectionViewed()
        }
    }
}
