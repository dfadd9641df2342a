/*
 * Holds an application context localized to the current locale and replaces it whenever
 * LocaleManager emits a different locale. The subscription made in init lasts as long as this
 * application-scoped object. Each change updates the context property and pushes the new context
 * to contextUpdates subscribers.
 */
package com.ixbevex.coreui.ui

import android.content.Context
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreui.utils.extensions.createLocalizedContext
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
class ContextManager @Inject constructor(
        private val applicationContext: Context,
        localeManager: LocaleManager
) {

    val context: Context get() = localizedContext

    /**
     * Seeded from the current value so the first context is localized before any emission arrives.
     */
    private var contextLocale: Locale = localeManager.localeValue
    private var localizedContext =
        applicationContext.createLocalizedContext(contextLocale)
    private val contextObservableValue = ObservableValue(localizedContext)
    val contextUpdates: Observable<Context> = contextObservableValue.updates

    init {
        localeManager.locale.subscribe(object : Observer<Locale> {
            override fun onComplete() {
                // empty
            }

            override fun onSubscribe(disposable: Disposable) {
                // empty
            }

            override fun onNext(locale: Locale) {
                // This is a reference comparison, so an equal but separate Locale instance still
                // rebuilds the context.
                if (locale !== contextLocale) {
                    contextLocale = locale
                    setContext(applicationContext.createLocalizedContext(locale))
                }
            }

            override fun onError(throwable: Throwable) {
                // Errors are only logged. Under the Rx contract, no events follow onError, so
                // later locale changes are no longer applied.
                Timber.d(throwable)
            }
        })
    }

    private fun setContext(value: Context) {
        localizedContext = value
        contextObservableValue.set(value)
    }
}
