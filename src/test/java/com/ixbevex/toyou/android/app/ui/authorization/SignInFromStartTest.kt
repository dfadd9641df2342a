package com.ixbevex.toyou.android.app.ui.authorization

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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
import com.ixbevex.toyou.android.enterPhoneAndCode
import com.ixbevex.toyou.android.errorsTold
import com.ixbevex.toyou.android.mainScreenAfter
import com.ixbevex.toyou.android.tab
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
 * profile sign the user in (the push token sent) and land on the main screen; a user who logs out from his profile
 * sees the welcome slides, each title above its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class SignInFromStartTest {

    @After
    fun tearDown() = endAppProcess()

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The main screen that [auth] went on to, signed in as the stand-in's user of [phone]. */
    private fun landsSignedIn(auth: AuthorizationActivity, phone: String) {
        mainScreenAfter(auth)
        assertTrue(auth.isFinishing)
        val session = app.provide().sessionInteractor
        assertEquals(SessionMode.AUTHORIZED, session.getSessionModeValue())
        val state = get("__stub/state")
        val user = Regex("\\{[^{}]*\"phoneNumber\":\"\\$phone\"[^{}]*}").find(state)!!.value
        assertEquals(user.jsonValue("id"), session.getUserIdValue())
        // the device's push token, which the app sends on after sign-in
        waitFor("the push token on the server") { get("__stub/state").contains("\"" + FirebaseMessaging.getInstance().token.result + "\"") }
    }

    @Test
    fun aRegisteredUserSignsInWithTheSmsCode() {
        register("+966500003101", ",\"firstName\":\"Sara\"")
        val errors = errorsTold()

        landsSignedIn(enterPhoneAndCode("+966500003101"), "+966500003101")
        // the device's SMS retriever started, no SMS came: the code screen told of no error
        assertEquals(emptyList<String>(), errors())
    }

    @Test
    fun aNewPhoneSignsUpWithTheDetectedLocationAndItsProfile() {
        val auth = enterPhoneAndCode("+966500003102")
        waitFor("the profile form") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); auth.findViewById<View>(R.id.firstNameEditText)?.isShown == true }
        auth.findViewById<EditFormFieldView>(R.id.emailEditText).text = "huda@example.com"
        auth.findViewById<EditFormFieldView>(R.id.firstNameEditText).text = "Huda"
        auth.findViewById<EditFormFieldView>(R.id.lastNameEditText).text = "Test"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        resetClickThrottle()
        auth.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuSave, 0)

        landsSignedIn(auth, "+966500003102")
    }

    @Test
    fun aUserWhoLogsOutFromHisProfileSeesTheWelcomeSlidesTitleAboveItsText() {
        register("+966500003103", ",\"firstName\":\"Lina\"")
        val main = mainScreenAfter(enterPhoneAndCode("+966500003103"))
        tab(main, R.string.tabbar_more)
        waitFor("the account") { main.findViewById<View>(R.id.moreAccountBackgroundView)?.isShown == true }
        tap(main.findViewById(R.id.moreAccountBackgroundView))
        waitFor("Log out") { main.findViewById<View>(R.id.logoutTextView)?.isShown == true }
        tap(main.findViewById(R.id.logoutTextView))
        var signIn: Intent? = null // past the notification permission's requests
        waitFor("the sign-in screens") { idle(200); signIn = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == AuthorizationActivity::class.java.name }; signIn != null }
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java, signIn).setup().get()
        waitFor("the welcome slides") { idle(200); auth.findViewById<TextView>(R.id.viewGuestInfoTitle)?.run { isShown && text.isNotEmpty() } == true }
        val (title, text) = listOf(R.id.viewGuestInfoTitle, R.id.viewGuestInfoSubTitle).map { auth.findViewById<View>(it) }
        assertTrue(text.isShown && title.bottom <= text.top)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun tap(v: View) {
        idle(1000)
        resetClickThrottle()
        v.performClick()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
