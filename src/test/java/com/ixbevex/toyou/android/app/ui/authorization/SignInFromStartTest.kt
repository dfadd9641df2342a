package com.ixbevex.toyou.android.app.ui.authorization

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.firebase.messaging.FirebaseMessaging
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.views.EditFormFieldView
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.pastSplash
import com.ixbevex.toyou.android.ui.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign-in and sign-up from the program's start, through the screens, with the backend stand-in running and the
 * device's Play services stood in for (stubs/device): More's sign-in opens the phone entry; the SMS code, the
 * location detected from the device's position (in Riyadh, location allowed) and, for a new phone, the filled
 * profile sign the user in (the push token sent) and land on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class SignInFromStartTest {

    @After
    fun tearDown() = endAppProcess()

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun pass(time: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(time))

    private fun tap(view: View) {
        pass()
        resetClickThrottle()
        view.performClick()
        pass()
    }

    /** From the start to the SMS code screen for [phone] (+966 and 9 digits), the device being in Riyadh; the auth activity. */
    private fun enterPhoneAndCode(phone: String): AuthorizationActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val start = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val main = pastSplash(start.get())
        pass()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7136; longitude = 46.6753 })
        val bar = main.findViewById<AHBottomNavigation>(R.id.bottomNavigationView)
        tap(bar.getViewAtPosition((0 until bar.itemsCount).first { bar.getItem(it).getTitle(main) == main.getString(R.string.tabbar_more) }))
        tap(main.findViewById(R.id.guestModeButton))
        val signIn = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == AuthorizationActivity::class.java.name }
        start.pause().stop() // the sign-in screens come in front of it
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java, signIn).setup().get()
        pass()
        val number = auth.findViewById<EditText>(R.id.editPhoneNumberEditView)
        phone.removePrefix("+966").forEach { number.append(it.toString()) }
        tap(auth.findViewById(R.id.continueButton))
        waitFor("the code screen") { auth.findViewById<View>(R.id.pinCodeEditText)?.isShown == true }
        auth.findViewById<EditText>(R.id.pinCodeEditText).setText(get("__stub/authcode?phone=%2B" + phone.drop(1)).jsonValue("code"))
        return auth
    }

    /** The main screen that [auth] went on to, signed in as the stand-in's user of [phone]. */
    private fun landsSignedIn(auth: AuthorizationActivity, phone: String) {
        waitFor("the main screen") { pass(200); shadowOf(auth).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        waitFor("the main screen's tabs") { pass(200); main.findViewById<View>(R.id.bottomNavigationView)?.isShown == true }
        assertTrue(auth.isFinishing)
        val session = app.provide().sessionInteractor
        assertEquals(SessionMode.AUTHORIZED, session.getSessionModeValue())
        val state = get("__stub/state")
        val user = Regex("\\{[^{}]*\"phoneNumber\":\"\\$phone\"[^{}]*}").find(state)!!.value
        assertEquals(user.jsonValue("id"), session.getUserIdValue())
        assertTrue(state.contains("\"" + FirebaseMessaging.getInstance().token.result + "\"")) // the device's push token
    }

    @Test
    fun aRegisteredUserSignsInWithTheSmsCode() {
        register("+966500003101", ",\"firstName\":\"Sara\"")

        landsSignedIn(enterPhoneAndCode("+966500003101"), "+966500003101")
    }

    @Test
    fun aNewPhoneSignsUpWithTheDetectedLocationAndItsProfile() {
        val auth = enterPhoneAndCode("+966500003102")
        waitFor("the profile form") { pass(200); auth.findViewById<View>(R.id.firstNameEditText)?.isShown == true }
        auth.findViewById<EditFormFieldView>(R.id.emailEditText).text = "huda@example.com"
        auth.findViewById<EditFormFieldView>(R.id.firstNameEditText).text = "Huda"
        auth.findViewById<EditFormFieldView>(R.id.lastNameEditText).text = "Test"
        pass()
        resetClickThrottle()
        auth.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuSave, 0)

        landsSignedIn(auth, "+966500003102")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
