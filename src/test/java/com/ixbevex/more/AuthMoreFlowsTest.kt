package com.ixbevex.more

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.signIn
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.standInComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.more.ui.changephoneflow.ChangePhoneFeature
import com.ixbevex.permissiondenied.PermissionDeniedFeature
import com.ixbevex.toyou.android.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Change phone and permission denied, each opened from its Feature over the app's component set to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthMoreFlowsTest.StandInApp::class)
class AuthMoreFlowsTest {

    class StandInApp : android.app.Application(), ComponentOwner {
        override val component: Any get() = appComponent
    }

    internal class HostActivity : UiHostActivity(), ChangePhoneFeature.Dependencies, PermissionDeniedFeature.Dependencies {
        val actions = mutableListOf<FeatureAction>()

        override val appEnvironment get() = appComponent.environment
        override val errorHandler get() = appComponent.errorHandler
        override val notificationManager get() = appComponent.notificationManager
        override val uiLocalizator get() = appComponent.uiLocalizator
        override val resourceManager get() = appComponent.resourceManager
        override val phoneFormatter get() = appComponent.phoneFormatter
        override val countryEnvironmentInteractor get() = appComponent.countryEnvironmentInteractor
        override val changePhoneInteractor get() = appComponent.changePhoneInteractor
        override val smsRetrieverActivityLauncherManager get() = appComponent.smsRetrieverActivityLauncherManager
        override val changePhoneFeatureCoordinator = record<ChangePhoneFeature.Action>()
        override val permissionDeniedCoordinator = record<PermissionDeniedFeature.Action>()

        private fun <A : FeatureAction> record() = object : FeatureCoordinator<A> { override fun execute(action: A) { actions += action } }
    }

    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun open(fragment: Fragment) = Robolectric.buildActivity(HostActivity::class.java).setup().also {
        resetClickThrottle()
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        looper.idleFor(Duration.ofSeconds(1)) // past the click throttle
    }

    private fun idleUntil(done: () -> Boolean) { repeat(400) { looper.idle(); if (done()) return; Thread.sleep(25) }; assertTrue(done()) }

    @Test
    fun aSignedInUserChangesThePhoneWithTheCodeSentToTheNewNumber() {
        val token = signIn(appComponent, "+966500000896")
        val activity = open(ChangePhoneFeature.createFragment()).get()
        val input = activity.findViewById<EditText>(R.id.editPhoneNumberEditView)
        "500000897".forEach { input.append(it.toString()) }
        // Continue waits for the country, which the app asks the server for
        idleUntil { activity.findViewById<EditText>(R.id.editPhoneCountryCodeEditView).text.isNotEmpty() }
        looper.idleFor(Duration.ofSeconds(1))
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        idleUntil { activity.findViewById<EditText>(R.id.pinCodeEditText) != null }

        activity.findViewById<EditText>(R.id.pinCodeEditText).setText(get("__stub/authcode?phone=%2B966500000897").jsonValue("code"))
        idleUntil { activity.actions.singleOrNull() is ChangePhoneFeature.Action.SuccessPhoneChanged }
        assertEquals("+966500000897", get("user/v2/user", token).jsonValue("phoneNumber"))
    }

    @Test
    fun aContactsGrantMadeInTheSystemSettingsReachesTheCoordinator() {
        val controller = open(PermissionDeniedFeature.createContactPermissionDeniedFragment("Contacts")); val activity = controller.get()
        val action = activity.findViewById<TextView>(R.id.actionTextView)
        assertEquals(activity.getString(com.ixbevex.coreui.R.string.common_access_denied_go_to_settings), action.text.toString())
        action.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(activity.packageName, settings.data!!.schemeSpecificPart)
        assertTrue(activity.actions.isEmpty())

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        controller.pause().stop().restart().start().resume()
        looper.idle()
        assertTrue(activity.actions.single() is PermissionDeniedFeature.Action.PermissionGranted)
    }

    companion object {
        private val appComponent by lazy { standInComponent() }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
