package com.ixbevex.coreui

import android.content.Context
import android.os.Bundle
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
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

/**
 * A screen test's host activity: the app's theme, itself the component its screen's Feature takes the Dependencies
 * from, [ui] its UI services. A host given [slot] builds its Dependencies with `slot.dependencies()`:
 * `class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), XFeature.Dependencies by slot.dependencies()`.
 */
open class UiHostActivity(private val slot: UiSlot = UiSlot()) : FragmentActivity(), ComponentOwner {
    init {
        slot.host = this
    }

    val ui get() = slot.ui
    override val component: Any get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** A host's [HostUi], made once the host exists: its Dependencies are built before. */
class UiSlot {
    lateinit var host: Context
    val ui by lazy { HostUi(host) }

    /** As throwingDependencies(), but the UI members (error handler, resources, localizator, locale, notices, PayNow) are [ui]'s. */
    inline fun <reified T : Any> dependencies(): T {
        val rest = throwingDependencies<T>()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            uiMember(m.name) ?: try { m.invoke(rest, *args.orEmpty()) } catch (e: InvocationTargetException) { throw e.targetException }
        } as T
    }

    fun uiMember(getter: String): Any? = when (getter) {
        "getErrorHandler" -> ui.errorHandler
        "getResourceManager" -> ui.resourceManager
        "getUiLocalizator" -> ui.uiLocalizator
        "getLocaleManager" -> ui.localeManager
        "getNotificationManager" -> ui.notificationManager
        "getPayNowService" -> ui.payNowService
        else -> null
    }
}

/** Stand-ins a host's Dependencies share (the rest of each throws): an empty cart. */
fun emptyCart(): ShoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
    override val cartItems: Observable<List<CartItem>> = Observable.just(emptyList())
}

/** No delivery location chosen yet. */
fun noDeliveryLocation(): DeliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
    override val selectedDeliveryLocationObservable: Observable<DeliveryLocation> = Observable.never()
}

/** The user's area: Riyadh. */
fun inRiyadh(): WelleLorInteractor = object : WelleLorInteractor by throwing() {
    override fun getUserWelleLor() = Observable.just(NullableWrapper(
        WelleLor("riyadh", "Riyadh", "Asia/Riyadh", Currency.SAR, Language.EN, null, Location(24.7, 46.7))))
}

/** Every feature toggle off. */
fun togglesOff(): FeatureTogglesManager = object : FeatureTogglesManager by throwing() {
    override val featureToggles: Observable<FeatureToggles> = Observable.just(FeatureToggles(false, false, false, false))
}
