package com.ixbevex.wallet.ui.topup.paymentStatus

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentRequestInfo
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentStatus
import com.ixbevex.coreentity.entity.wallet.WalletTopUpResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The top-up payment status screen opens from its Feature with its real presenter: on a failed
 * payment, "try again" looks the request up and, when its top-up can no longer be bought, sends the
 * user back to the top-ups list instead of to a checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TopUpPaymentStatusFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, TopUpPaymentStatusFeature.Dependencies {
        val actions = mutableListOf<TopUpPaymentStatusFeature.Action>()
        val requestedTopUps = mutableListOf<String>()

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
        private val resourceManager by lazy { ResourceManager(contextManager) }

        override val uiLocalizator by lazy { UiLocalizator(Locale.ENGLISH, this) }
        override val errorHandler by lazy {
            ErrorHandler(contextManager, resourceManager, throwing<NotificationManager>(), uiLocalizator,
                object : RemoteLogger {
                    override fun log(throwable: Throwable) {}
                }, true)
        }
        override val paymentInteractor = object : PaymentInteractor by throwing() {
            override fun getTopUpStatus(topUpRequestId: String): Single<TopUpPaymentRequestInfo> =
                Single.just(TopUpPaymentRequestInfo("top-up-9", TopUpPaymentStatus.FAILED, null, null))
        }
        override val walletTopUpInteractor = object : WalletTopUpInteractor by throwing() {
            override fun getTopUp(topupId: String): Single<WalletTopUpResult> {
                requestedTopUps += topupId
                return Single.just(WalletTopUpResult.Unavailable(IllegalStateException("sold out")))
            }
        }
        override val tabbyInteractor = throwing<com.ixbevex.core.model.interactor.tabby.TabbyInteractor>()
        override val paymentStateManager = object : PaymentStateManager<TopUpPaymentState> by throwing() {
            override fun attachStatusView(lifecycleOwner: LifecycleOwner, paymentRequestId: String) {}
        }
        override val topUpPaymentStatusCoordinator = object : FeatureCoordinator<TopUpPaymentStatusFeature.Action> {
            override fun execute(action: TopUpPaymentStatusFeature.Action) {
                actions += action
            }
        }
    }

    @Test
    fun tryAgainForATopUpNoLongerOnSaleOpensTheTopUpsList() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().start().resume().get()
        val fragment = TopUpPaymentStatusFeature.createFragment(
            TopUpPaymentStatusFeature.Arguments.Fail(topUpRequestId = "request-1", failedReason = null)
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

        val tryAgain = fragment.requireView()
            .findViewById<View>(com.ixbevex.toyou.android.R.id.walletTopUpPaymentStatusButtonTryAgain)
        assertEquals(View.VISIBLE, tryAgain.visibility)
        tryAgain.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The request's own top-up is looked up, and since it is gone the list opens.
        assertEquals(listOf("top-up-9"), activity.requestedTopUps)
        assertTrue(activity.actions.single() is TopUpPaymentStatusFeature.Action.OpenTopUpsList)
    }
}
