package com.ixbevex.wallet.ui.topup

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.wallet.Balance
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutResult
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.coreui.ui.FeatureResultProvider
import com.ixbevex.wallet.R
import com.ixbevex.wallet.WalletTopUpFeature
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.time.Duration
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
 * Top-ups from WalletTopUpFeature as the home screen opens them (no category): the balance and the bundles are
 * listed, the button waits for a choice, and the chosen bundle's checkout follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletTopUpFlowFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, FeatureResultProvider,
        WalletTopUpFeature.Dependencies by throwingDependencies() {
        val calls = mutableListOf<Any?>()
        val ui by lazy { HostUi(this) }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        override val featureResult = Observable.never<FeatureResultProvider.Result>()
        override val errorHandler get() = ui.errorHandler
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val notificationManager get() = ui.notificationManager
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionMode(): Observable<SessionMode> = Observable.just(SessionMode.AUTHORIZED)
        }
        override val walletInteractor = object : WalletInteractor by throwing() {
            override fun getWalletInfo() = Single.just(WalletInfo(Balance(BigDecimal("20"), Currency.SAR, null, null), false))
        }
        override val walletTopUpInteractor = object : WalletTopUpInteractor by throwing() {
            override fun getTopUps(categoryId: String?) = Single.just(listOf(
                WalletTopUp("t1", BigDecimal("100"), null, null, Currency.SAR, BigDecimal("110"), null, null),
                WalletTopUp("t2", BigDecimal("200"), null, BigDecimal("180"), Currency.SAR, BigDecimal("200"), null, null),
            )).doOnSubscribe { calls += categoryId }
            override fun getTopUpCheckout(topUpId: String, paymentOptions: PaymentOptions) =
                Single.never<TopUpCheckoutResult>().doOnSubscribe { calls += topUpId }
        }
    }

    @Test
    fun chosenBundleGoesToItsCheckout() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content,
            WalletTopUpFeature.createFragment(WalletTopUpFeature.Args.TopUps(null, TopUpSource.HOME_SCREEN))).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val list = activity.findViewById<RecyclerView>(R.id.topUpRecycler)
        assertEquals(3, list.adapter!!.itemCount) // the balance, then the two bundles
        val button = activity.findViewById<View>(R.id.topUpButton)
        assertFalse(button.isEnabled)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(button.isEnabled)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf(null, "t2"), activity.calls)
    }
}
