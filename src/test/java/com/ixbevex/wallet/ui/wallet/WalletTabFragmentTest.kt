package com.ixbevex.wallet.ui.wallet

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.wallet.Balance
import com.ixbevex.coreentity.entity.wallet.TransactionStatus
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.math.BigDecimal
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
 * The wallet tab opens from its Feature with its real presenter: it shows the balance and the
 * transactions from the wallet interactor, the top-up button sends OpenTopUp, and a failed load
 * shows the error page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletTabFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, WalletTabFeature.Dependencies {
        val actions = mutableListOf<WalletTabFeature.Action>()
        var walletInfo: Single<WalletInfo> = Single.just(
            WalletInfo(Balance(BigDecimal("125.50"), Currency.SAR, null, null), hasAvailableSubscriptions = true)
        )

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
        override val sessionInteractor: SessionInteractor = throwing()
        override val walletInteractor = object : WalletInteractor by throwing() {
            override fun getWalletInfo(): Single<WalletInfo> = walletInfo
            override fun getTransactions(): Single<List<WalletTransaction>> = Single.just(listOf(transaction))
        }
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
        override val walletTabCoordinator = object : FeatureCoordinator<WalletTabFeature.Action> {
            override fun execute(action: WalletTabFeature.Action) {
                actions += action
            }
        }
    }

    private fun start(setUp: HostActivity.() -> Unit = {}): Pair<HostActivity, View> {
        val controller = Robolectric.buildActivity(HostActivity::class.java).create()
        controller.get().setUp()
        val activity = controller.start().resume().visible().get()
        val fragment = WalletTabFeature.createFragment(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        return activity to fragment.requireView()
    }

    @Test
    fun showsBalanceAndTransactionsAndOpensTopUp() {
        resetClickThrottle()
        val (activity, view) = start()

        val balance = view.findViewById<TextView>(com.ixbevex.toyou.android.R.id.balanceTextView).text.toString()
        assertTrue(balance, balance.contains("125"))
        assertEquals(View.VISIBLE, view.findViewById<View>(com.ixbevex.toyou.android.R.id.walletSubscriptionsCardView).visibility)
        val list = view.findViewById<RecyclerView>(com.ixbevex.toyou.android.R.id.walletTransactionsRecyclerView)
        assertTrue(list.adapter!!.itemCount > 0)

        view.findViewById<View>(com.ixbevex.toyou.android.R.id.walletTopUpButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.actions.single() is WalletTabFeature.Action.OpenTopUp)
    }

    @Test
    fun failedLoadShowsTheErrorPage() {
        val (_, view) = start { walletInfo = Single.error(IOException("offline")) }

        assertEquals(View.VISIBLE, view.findViewById<View>(com.ixbevex.toyou.android.R.id.walletErrorView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(com.ixbevex.toyou.android.R.id.walletContent).visibility)
    }
}

private val transaction = WalletTransaction(
    id = "t-1",
    date = 1_700_000_000L,
    transactionDescription = "Top up",
    transactionTitle = "Top up",
    amount = BigDecimal("50.00"),
    currency = Currency.SAR,
    transactionType = "TOP_UP",
    transactionTypeName = "Top up",
    order = null,
    status = TransactionStatus.SUCCESS,
    merchantImageUrl = null,
    paymentMethod = null,
    creditCardBrand = null,
    brasaFenInfo = null,
)
