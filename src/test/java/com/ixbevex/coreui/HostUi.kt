package com.ixbevex.coreui

import android.content.Context
import androidx.core.os.LocaleListCompat
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Locale

/**
 * The app's own UI services in English for a screen test's host: the real ErrorHandler, whose notices land in
 * [notifications] (a screen's error path shows up there).
 */
class HostUi(context: Context) {
    val notifications = mutableListOf<Notification>()
    val localeManager = object : LocaleManager {
        override val localeUpdates: Observable<Locale> = Observable.never()
        override val deviceLocale: Locale = Locale.ENGLISH
        override fun chooseLocale(deviceLocales: LocaleListCompat): Locale = Locale.ENGLISH
        override fun setLocale(locale: Locale): Completable = Completable.complete()
        override val localeValue: Locale = Locale.ENGLISH
        override val language = Language.EN
        override val locale: Observable<Locale> = Observable.just(Locale.ENGLISH)
        override val currency = Currency.SAR
        override val isRtl = false
        override fun setUserChangedLocale(): Completable = Completable.complete()
        override fun updateApplicationLocale() {}
    }
    val notificationManager = object : NotificationManager by throwing() {
        override val notifications: Observable<Notification> = Observable.never()
        override fun notify(notification: Notification) {
            this@HostUi.notifications += notification
        }
    }
    /** PayNow with nothing to pay: the screens' PayNow widget stays hidden. */
    val payNowService = object : PayNowService by throwing() {
        override val payNowSubscription = Observable.never<java.util.Optional<com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo>>()
        override val belsaRen = Observable.never<List<com.ixbevex.coreentity.entity.order.PayNowOrderInfo>>()
        override fun loadBelsaRen() {}
    }
    private val contextManager = ContextManager(context, localeManager)
    val resourceManager = ResourceManager(contextManager)
    val uiLocalizator = UiLocalizator(Locale.ENGLISH, context)
    val errorHandler = ErrorHandler(contextManager, resourceManager, notificationManager, uiLocalizator,
        object : RemoteLogger {
            override fun log(throwable: Throwable) {}
        }, true)
}
