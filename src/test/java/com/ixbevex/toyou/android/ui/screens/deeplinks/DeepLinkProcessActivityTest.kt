package com.ixbevex.toyou.android.ui.screens.deeplinks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.IntentCompat
import com.ixbevex.analytics.events.DeepLinkEvents
import com.ixbevex.auth.AuthFeature
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ixbevex.toyou.android.endAppProcess
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A link reaches DeepLinkProcessActivity through MainActivity and its navigator; signed out, the link
 * is kept for after sign-in, and once the user goes on as a guest an orders link opens the main screen's
 * orders in a cleared task; the card-registration callback of the 3-D Secure page is published to the
 * checkout waiting under it, or, with nothing under it, sends the user to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkProcessActivityTest {

    @After
    fun tearDown() = endAppProcess()

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun started(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    private fun open(intent: Intent, taskRoot: Boolean = true): DeepLinkProcessActivity {
        val controller = Robolectric.buildActivity(DeepLinkProcessActivity::class.java, intent)
        shadowOf(controller.get()).setIsTaskRoot(taskRoot)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, DeepLinkProcessActivity::class.java)

    @Test
    fun aLinkGivenToMainActivityIsHandedToDeepLinkProcessing() {
        val uri = Uri.parse("toyou://app/action/orders")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = started(main).single { it.component?.className == DeepLinkProcessActivity::class.java.name }
        assertEquals(uri, next.data)
    }

    @Test
    fun aLinkWhileSignedOutOpensSignInThatKeepsTheLink() {
        val params = DeepLinkIntentParams(Uri.parse("toyou://app/action/orders"), true, DeepLinkEvents.Source.Push)
        val activity = open(DeepLinkProcessActivity.getStartIntent(app, params))

        val signIn = started(activity).single()
        assertEquals(AuthorizationActivity::class.java.name, signIn.component?.className)
        assertEquals(params, IntentCompat.getParcelableExtra(signIn, "param_deep_link_data", DeepLinkIntentParams::class.java))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOrdersLinkOpensTheOrdersTabInAClearedTask() {
        // signed out, the link waits on sign-in, where the user goes on as a guest; the main screen hands it on
        val params = DeepLinkIntentParams(Uri.parse("toyou://app/action/orders"), true, DeepLinkEvents.Source.Push)
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java, started(open(DeepLinkProcessActivity.getStartIntent(app, params))).single()).setup().get()
        val area = WelleLor("riyadh", "Riyadh", "Asia/Riyadh", Currency.SAR, Language.EN, null, Location(24.7, 46.7))
        (auth.component as AuthFeature.Dependencies).authFeatureCoordinator.execute(AuthFeature.Action.OpenGuestMode(area))
        waitFor("the main screen") { shadowOf(auth).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val processing = open(started(main).single { it.component?.className == DeepLinkProcessActivity::class.java.name }, taskRoot = false)

        waitFor("the orders tab") { shadowOf(processing).peekNextStartedActivity() != null }
        val orders = shadowOf(processing).nextStartedActivity
        assertEquals(MainActivity::class.java.name, orders.component?.className)
        val clearedTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(clearedTask, orders.flags and clearedTask)
    }

    @Test
    fun aCardRegistrationCallbackReachesTheCheckoutUnderIt() {
        val activity = open(link("toyou://app/payment/checkout/cardRegistrationCompleted?cko-session-id=sid-1"), taskRoot = false)

        val result = app.provide().addCheckoutCard3dsResultObservableValue.get()!!
        assertTrue(result.success)
        assertEquals("sid-1", result.sessionId)
        assertTrue(started(activity).isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCardRegistrationCallbackWithNothingUnderItOpensSignIn() {
        val activity = open(link("toyou://app/payment/checkout/cardRegistrationFailed?cko-session-id=sid-2"))

        val signIn = started(activity).single()
        assertEquals(AuthorizationActivity::class.java.name, signIn.component?.className)
        assertFalse(signIn.hasExtra("param_deep_link_data"))
        assertEquals(null, app.provide().addCheckoutCard3dsResultObservableValue.get()!!.sessionId)
    }
}
