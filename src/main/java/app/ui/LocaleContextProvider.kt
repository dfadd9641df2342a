/*
 * Supplies a Context set up for the current locale and publishes a new one whenever the locale
 * manager emits a different Locale instance. The first context is built from the manager's current
 * value before the stream is created, so ValueStream starts with it. The subscription then keeps
 * localizedContext and the stream in step through applyContext.
 */
package app.ui

import android.content.Context
import app.card.withLocale
import app.chat.state.ValueStream
import com.ixbevex.core.model.data.locale.LocaleManager
import logging.Logger
import io.reactivex.Observable
import app.reactive.ValueObserver
import io.reactivex.disposables.Disposable
import java.util.Locale

class LocaleContextProvider(
    private val applicationContext: Context,
    localeManager: LocaleManager
) : ContextProvider {

    private val localeStorage: ValueStream<Context>
    private val localeObservable: Observable<Context>
    private var locale: Locale
    private var localizedContext: Context

    init {
        this.locale = localeManager.localeValue
        this.localizedContext = withLocale(applicationContext, locale)
        localeStorage = ValueStream(getContext())
        localeObservable = localeStorage.updates
        localeManager.locale.subscribe(
            object : ValueObserver<Locale> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: Locale) {
                    // Compared by identity, so any newly emitted instance rebuilds the context.
                    if (t !== locale) {
                        locale = t
                        applyContext(withLocale(applicationContext, t))
                    }
                }

                override fun onComplete() {
                }

                // Errors are only logged, and the last context stays in use.
                override fun onError(error: Throwable) {
                    Logger.error(error)
                }
            }
        )
    }

    /**
     * The field is updated before the stream, so a subscriber reacting to the new value gets the
     * same context from getContext.
     */
    private fun applyContext(context: Context) {
        localizedContext = context
        localeStorage.setValue(context)
    }

    override fun getContext(): Context {
        return localizedContext
    }
}
