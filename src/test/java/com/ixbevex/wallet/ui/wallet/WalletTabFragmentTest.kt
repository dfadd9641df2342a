package com.ixbevex.wallet.ui.wallet

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.wallet.Balance
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.throwing
import com.ixbevex.featuretoggles.FeatureTogglesManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The wallet tab opens from its Feature with its real presenter; a failed load (a dropped connection, which the
 * backend stand-in can't give) shows the error page, and a view rebuilt while the wallet still loads shows it once it
 * comes. The tab's balance, transactions and top-up button are tested
 * against the stand-in in WalletStandInJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletTabFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, WalletTabFeature.Dependencies {

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        private val ui by lazy { HostUi(this) }
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val errorHandler get() = ui.errorHandler
        override val sessionInteractor: SessionInteractor = throwing()
        /** The wallet a test gives; by default the connection is dropped. */
        var walletInfo: Single<WalletInfo> = Single.error(IOException("offline"))
        override val walletInteractor = object : WalletInteractor by throwing() {
            override fun getWalletInfo(): Single<WalletInfo> = walletInfo
            override fun getTransactions(): Single<List<WalletTransaction>> = Single.just(emptyList())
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
            override fun execute(action: WalletTabFeature.Action) {}
        }
    }

    @Test
    fun failedLoadShowsTheErrorPage() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = WalletTabFeature.createFragment(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        val view = fragment.requireView()

        assertEquals(View.VISIBLE, view.findViewById<View>(com.ixbevex.toyou.android.R.id.walletErrorView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(com.ixbevex.toyou.android.R.id.walletContent).visibility)
    }

    /** The tab's view rebuilt while its wallet is still loading (e.g. the tab left and shown again) still shows the wallet once it comes. */
    @Test
    fun viewRebuiltWhileLoadingStillShowsTheWallet() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val wallet = SingleSubject.create<WalletInfo>()
        activity.walletInfo = wallet
        val fragment = WalletTabFeature.createFragment(null)
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

        wallet.onSuccess(WalletInfo(Balance(BigDecimal.TEN, Currency.SAR, null, null), false))
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        val view = fragment.requireView()

        assertEquals(View.VISIBLE, view.findViewById<View>(com.ixbevex.toyou.android.R.id.walletContent).visibility)
        assertEquals(View.GONE, view.findViewById<View>(com.ixbevex.toyou.android.R.id.walletErrorView).visibility)
    }
}
