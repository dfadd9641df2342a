package com.ixbevex.paymentmethods

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model2.CardBrand
import app.checkout.model2.ProductAvailability
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.coreentity.entity.payment.PaymentSources
import com.ixbevex.coreentity.entity.payment.PaymentSourcesInfo
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.entity.WalletDisplayParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The payment methods flow opens its select-payment screen from PaymentMethodsFeature with the real
 * presenter: the card chosen before is preselected, so Done stays off until another card is picked,
 * and Done then reports that card to the flow's host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectPaymentFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, PaymentMethodsFeature.Dependencies {
        val actions = mutableListOf<PaymentMethodsFeature.Action>()
        val requests = mutableListOf<PaymentSourcesInfo>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        private val localeManager = object : LocaleManager {
            override val localeUpdates: Observable<Locale> = Observable.never()
            override val deviceLocale: Locale = Locale.ENGLISH
            override fun chooseLocale(deviceLocales: LocaleListCompat): Locale = Locale.ENGLISH
            override fun setLocale(locale: Locale): Completable = Completable.complete()
            override val localeValue: Locale = Locale.ENGLISH
            override val language get() = throw UnsupportedOperationException()
            override val locale: Observable<Locale> = Observable.never()
            override val currency get() = throw UnsupportedOperationException()
            override val isRtl = false
            override fun setUserChangedLocale(): Completable = Completable.complete()
            override fun updateApplicationLocale() {}
        }
        private val contextManager by lazy { ContextManager(applicationContext, localeManager) }

        override val resourceManager by lazy { ResourceManager(contextManager) }
        override val uiLocalizator by lazy { UiLocalizator(Locale.ENGLISH, this) }
        override val errorHandler by lazy {
            ErrorHandler(contextManager, resourceManager, throwing<NotificationManager>(), uiLocalizator,
                object : RemoteLogger {
                    override fun log(throwable: Throwable) {}
                }, true)
        }
        override val paymentDeeplinkHelper = PaymentDeeplinkHelper(UriAppScheme("toyou"))
        override val paymentInteractor = object : PaymentInteractor by throwing() {
            override fun getPaymentSources(request: PaymentSourcesInfo): Single<PaymentSources> {
                requests += request
                return Single.just(
                    PaymentSources(
                        paymentMethods = listOf(PaymentMethod.Card.User(cardA), PaymentMethod.Card.User(cardB)),
                        walletInfo = PaymentSourceWalletInfo.NotApplicable(BigDecimal.ZERO),
                        tabbyInfo = PaymentSourceTabbyInfo(ProductAvailability.UNAVAILABLE),
                        cashAvailabilityWithWalletBalance = null,
                        cashAvailabilityWithoutWalletBalance = null,
                        maximumCards = 5,
                    )
                )
            }
        }
        override val mobileSettingsInteractor = throwing<com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor>()
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles: Observable<FeatureToggles> = Observable.just(
                FeatureToggles(
                    show3dsAsInAppScreen = false,
                    showExpectedCustomItemsPrice = false,
                    isWalletActive = true,
                    isSubscriptionsActive = true,
                )
            )
        }
        override val tabbyInteractor = throwing<com.ixbevex.core.model.interactor.tabby.TabbyInteractor>()
        override val notificationManager = object : NotificationManager by throwing() {
            override val notifications: Observable<Notification> = Observable.never()
        }
        override val addCreditCard3dsResultObservableValue = ObservableValue<AddCreditCard3dsResult>()
        override val paymentMethodsFeatureCoordinator = object : FeatureCoordinator<PaymentMethodsFeature.Action> {
            override fun execute(action: PaymentMethodsFeature.Action) {
                actions += action
            }
        }
    }

    @Test
    fun doneReportsTheNewlyPickedCard() {
        resetClickThrottle()
        val controller = Robolectric.buildActivity(HostActivity::class.java).create().start().resume().visible()
        val activity = controller.get()
        val params = SelectPaymentParams(
            title = "Payment",
            walletDisplayParams = WalletDisplayParams.hidden(),
            isShowTopUpButton = false,
            earlierSelectedPayment = PaymentMethod.Card.User(cardA),
            orderParams = PaymentOrderParams.Order("order-1"),
        )
        val fragment = PaymentMethodsFeature.createFragment(params)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

        // The sources are asked for the order the screen was opened for.
        assertEquals(PaymentSourcesInfo.Order("order-1"), activity.requests.first())
        val view = fragment.requireView()
        val toolbar = view.findViewById<Toolbar>(com.ixbevex.toyou.android.R.id.toolbar)
        val done = toolbar.menu.findItem(com.ixbevex.toyou.android.R.id.action_done)
        // The card chosen before is still selected, so nothing has changed yet.
        assertFalse(done.isEnabled)

        val list = view.findViewById<RecyclerView>(com.ixbevex.toyou.android.R.id.recyclerView)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        val cardBRow = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(com.ixbevex.toyou.android.R.id.itemPaymentMethodCardNumberTextView)
                ?.text?.contains(cardB.last4) == true
        }
        cardBRow.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(done.isEnabled)

        toolbar.menu.performIdentifierAction(com.ixbevex.toyou.android.R.id.action_done, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val selected = activity.actions.single() as PaymentMethodsFeature.Action.SelectPaymentMethod
        assertEquals(cardB.id, (selected.paymentMethod as PaymentMethod.Card.User).creditCard.id)
    }
}

private val cardA = CreditCard(
    brand = CardBrand.VISA,
    isDefaultCard = true,
    expMonth = 12,
    expYear = 2030,
    id = "card-a",
    last4 = "1111",
    name = "Card A",
    token = null,
)

private val cardB = cardA.copy(isDefaultCard = false, id = "card-b", last4 = "4242", name = "Card B")
