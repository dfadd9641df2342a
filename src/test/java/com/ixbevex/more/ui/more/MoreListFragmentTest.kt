package com.ixbevex.more.ui.more

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.more.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The More list opens from its Feature: a signed-in user sees the account block with the name,
 * taps lead out as the Feature's actions, and support offers the enabled channels in a sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreListFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), MoreListFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<MoreListFeature.Action>()
        var sessionMode = SessionMode.AUTHORIZED
        private val profile = UserProfile(
            "u1", "en", null, "2024-01-01", "ann@example.com", true, "Ann", Gender.FEMALE, "Smith", "+966501234567"
        )

        override val moreListCoordinator = object : FeatureCoordinator<MoreListFeature.Action> {
            override fun execute(action: MoreListFeature.Action) {
                actions += action
            }
        }
        override val userInteractor = object : UserInteractor by throwing() {
            override fun getUserProfile(): Observable<UserProfile> = Observable.just(profile)
        }
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems = Observable.never<List<com.ixbevex.coreentity.entity.cart.CartItem>>()
        }
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionMode(): Observable<SessionMode> = Observable.just(sessionMode)
        }
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor(): Observable<NullableWrapper<WelleLor>> = Observable.just(NullableWrapper(null))
        }
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles = Observable.just(FeatureToggles(false, false, false, true))
        }
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getSupportChannels(): Single<SupportChannels> = Single.just(SupportChannels(true, false, true))
        }
        override val schedulerProvider = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun result() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
        }
    }

    @Test
    fun signedInUserSeesAccountAndLeavesThroughActions() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = MoreListFeature.createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val view = fragment.requireView()

        assertEquals("Ann Smith", view.findViewById<TextView>(R.id.moreAccountNameTextView).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.moreGuestModeView).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.moreSubscriptionsView).visibility)

        // Clicks are throttled against the clock, so time moves on before each one.
        looper.idleFor(Duration.ofSeconds(1))
        view.findViewById<View>(R.id.moreAddressesTextView).performClick()
        looper.idle()
        assertTrue(activity.actions.single() is MoreListFeature.Action.OpenAddresses)

        looper.idleFor(Duration.ofSeconds(1))
        view.findViewById<View>(R.id.moreSupportTextView).performClick()
        looper.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(1, activity.actions.size)
    }
}
