package com.ixbevex.more

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ixbevex.auth.entity.AuthData
import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.ui.comingsoon.ComingSoonFeature
import com.ixbevex.auth.ui.detectlocation.DetectLocationFeature
import com.ixbevex.auth.ui.fillprofile.FillUserProfileFeature
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.geo.LocationDetails
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.signIn
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.standInComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.views.EditFormFieldView
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.more.ui.chatsettings.allmedia.ChatMediaSettingsFeature
import com.ixbevex.more.ui.chatsettings.photos.ChatPhotosSettingsFeature
import com.ixbevex.more.ui.chatsettings.videos.JalsaRenFeature
import com.ixbevex.more.ui.preferreddrivers.PreferredDriversFeature
import com.ixbevex.toyou.android.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * More and sign-in steps, each screen opened from its Feature over the app's component set to the backend stand-in (as
 * OrderJobsStandInTest builds it); the device (location permission, GPS) is the host's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthMoreStepsTest.StandInApp::class)
class AuthMoreStepsTest {

    class StandInApp : android.app.Application(), ComponentOwner {
        override val component: Any get() = appComponent
    }

    class HostActivity : UiHostActivity(), ChatMediaSettingsFeature.Dependencies,
        ChatPhotosSettingsFeature.Dependencies, JalsaRenFeature.Dependencies, PreferredDriversFeature.Dependencies, DetectLocationFeature.Dependencies,
        ComingSoonFeature.Dependencies, FillUserProfileFeature.Dependencies {
        val actions = mutableListOf<FeatureAction>()

        override val errorHandler get() = appComponent.errorHandler
        override val uiLocalizator get() = appComponent.uiLocalizator
        override val mediaAutoSaveInteractor get() = appComponent.mediaAutoSaveInteractor
        override val chatMediaSettingsCoordinator = record<ChatMediaSettingsFeature.Action>()
        override val chatPhotosSettingsCoordinator = record<ChatPhotosSettingsFeature.Action>()
        override val jalsaRenCoordinator = record<JalsaRenFeature.Action>()
        override val preferredDriversInteractor get() = appComponent.preferredDriversInteractor
        override val preferredDriversCoordinator = record<PreferredDriversFeature.Action>()
        override val locationAllowedHelper = object : LocationAllowedHelper {
            override fun getLocationPermissionStatus() = LocationStatus.Allowed(true)
            override fun isLocationServiceEnabled() = true
        }
        override val locationInteractor = object : LocationInteractor by throwing() {
            override fun refreshLocationSettings() = Completable.complete()
            override fun getCurrentLocation() = Single.just(jeddah)
        }
        override val geoInteractor get() = appComponent.geoInteractor
        override val welleLorInteractor get() = appComponent.welleLorInteractor
        override val detectLocationCoordinator = record<DetectLocationFeature.Action>()
        override val comingSoonCoordinator = record<ComingSoonFeature.Action>()
        override val sessionInteractor get() = appComponent.sessionInteractor
        override val emailValidator get() = appComponent.emailValidator
        override val localeManager get() = appComponent.localeManager
        override val authTokensStateModel = ObservableValue<AuthTokens>()
        override val avatarStateModel = ObservableValue<String>()
        override val fillUserProfileCoordinator = record<FillUserProfileFeature.Action>()

        private fun <A : FeatureAction> record() = object : FeatureCoordinator<A> {
            override fun execute(action: A) { actions += action }
        }
    }

    private fun open(fragment: Fragment): Pair<HostActivity, View> {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
        return activity to fragment.requireView()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(25) }
        assertTrue(done())
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theChosenPhotoAndVideoSettingsAreKeptAndShownOnTheMediaSettings() {
        // Followed from before the taps: a read begun while a tap's write is under way can keep the old setting
        val stored = appComponent.mediaAutoSaveInteractor.let { Observable.combineLatest(it.getImageAutoSaveSetting(), it.getVideoAutoSaveSetting()) { image, video -> image to video } }.test()
        val (_, photos) = open(ChatPhotosSettingsFeature.createFragment())
        idleUntil { photos.findViewById<android.widget.RadioButton>(R.id.settingsNeverRadioButton).isChecked }
        photos.findViewById<View>(R.id.settingsSaveOnlyWifiRadioButton).performClick()
        val videos = open(JalsaRenFeature.createFragment()).second
        idleUntil { videos.findViewById<android.widget.RadioButton>(R.id.settingsNeverRadioButton).isChecked }
        videos.findViewById<View>(R.id.settingsSaveWifiAndCellularRadioButton).performClick()
        // the media settings screen reads them once both writes are done
        idleUntil { stored.values().lastOrNull() == (AutoSaveSetting.SAVE_ONLY_WIFI to AutoSaveSetting.SAVE) }

        val (activity, media) = open(ChatMediaSettingsFeature.createFragment())
        idleUntil { media.text(R.id.settingImageValueTextView) == "Wi-Fi only" && media.text(R.id.settingVideoValueTextView) == "Wi-Fi and cellular" }
        media.findViewById<View>(R.id.settingImageBackgroundView).performClick()
        assertTrue(activity.actions.single() is ChatMediaSettingsFeature.Action.OpenChatPhotosSettings)
    }

    @Test
    fun preferredDriversListsTheDriverTheUserMarked() {
        val token = signIn(appComponent, "+966500000894")
        val order = post("delivery/v1/orders", """{"orderKind":"M2ME_REGULAR","catalogOrderItems":[{"productId":"p-classic"}]}""", token).jsonValue("id")
        post("__stub/orders/$order/status", """{"status":"COMPLETED","driver":{"id":"d-9","name":"Omar Saleh","phoneNumber":"+966500000777"}}""")
        post("driver/v1/user/preferredDrivers/d-9", "{}", token)

        val (_, view) = open(PreferredDriversFeature.createFragment())
        idleUntil { "Omar Saleh" in texts(view) }
    }

    @Test
    fun detectingTheLocationAtSignUpFindsTheServersAreaThere() {
        val (activity, _) = open(DetectLocationFeature.createFragment(AuthMode.REGISTRATION))
        idleUntil { activity.actions.isNotEmpty() }

        val next = activity.actions.single() as DetectLocationFeature.Action.ContinueRegistration
        assertEquals("jeddah", next.welleLorData.welleLor.id)
        assertFalse(next.welleLorData.isDefaultWelleLor)
        assertEquals(jeddah, next.userLocation)
    }

    @Test
    fun comingSoonTakesAVoteAndContinuesInTheDefaultArea() {
        val area = WelleLorData(WelleLor("riyadh", "Riyadh", "Asia/Riyadh", Currency.SAR, Language.EN, null, Location(24.71, 46.68)), true)
        val (activity, view) = open(ComingSoonFeature.createFragment(area, LocationDetails("Egypt", "Cairo"), AuthMode.AUTHORIZATION))
        assertEquals("Egypt", view.text(R.id.countryTextView))
        assertTrue(view.text(R.id.continueButton).contains("Riyadh"))
        assertFalse(view.findViewById<View>(R.id.guestSkipForNowTextView).isShown)

        view.findViewById<View>(R.id.voteButton).performClick()
        assertTrue(view.findViewById<View>(R.id.thanksTextView).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the click throttle
        view.findViewById<View>(R.id.continueButton).performClick()
        assertEquals(area, (activity.actions.single() as ComingSoonFeature.Action.ContinueAuthorization).welleLorData)
    }

    @Test
    fun fillingTheProfileRegistersTheUserOnTheServer() {
        val phone = "+966500000895"
        val area = WelleLorData(WelleLor("jeddah", "Jeddah", "Asia/Riyadh", Currency.SAR, Language.EN, null, jeddah), false)
        val (activity, view) = open(FillUserProfileFeature.createFragment(AuthData(phone, code(phone)), jeddah, area))

        view.findViewById<EditFormFieldView>(R.id.emailEditText).text = "huda@example.com"
        view.findViewById<EditFormFieldView>(R.id.firstNameEditText).text = "Huda"
        view.findViewById<EditFormFieldView>(R.id.lastNameEditText).text = "Test"
        view.findViewById<View>(R.id.radioButtonFemale).performClick()
        view.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuSave, 0)
        idleUntil { activity.authTokensStateModel.hasValue() }

        assertEquals(area, (activity.actions.single() as FillUserProfileFeature.Action.ContinueAuthorization).welleLorData)
        val user = Regex("\\{[^{}]*\"phoneNumber\":\"\\$phone\"[^{}]*}").find(get("__stub/state"))!!.value
        assertTrue(user, "\"firstName\":\"Huda\"" in user && "\"gender\":\"Female\"" in user)
    }

    private fun texts(view: View): List<String> = mutableListOf<String>().also { out ->
        fun walk(v: View) { if (v is TextView && v.isShown) out += v.text.toString(); if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(view)
    }

    private fun code(phone: String) = post("user/v1/authcode", """{"phone":"$phone"}""")
        .let { get("__stub/authcode?phone=%2B" + phone.drop(1)).jsonValue("code") }

    companion object {
        private val jeddah = Location(21.49, 39.19)
        private val appComponent by lazy { standInComponent() }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
