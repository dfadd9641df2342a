package com.ixbevex.toyou.android.app.ui.authorization

import android.net.Uri
import android.os.Looper
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.auth.AuthFeature
import com.ixbevex.auth.ui.authflow.AuthFlowFragment
import com.ixbevex.auth.ui.guest.GuestFragment
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.phoneeditor.ui.PhoneEditorFlowFragment
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkIntentParams
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessActivity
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
 * AuthorizationActivity's entries: "sign in" starts the auth flow at the phone; a link kept for after
 * sign-in waits on the guest screen while signed out, and goes on to MainActivity, and from there to
 * deep-link processing, once the auth flow hands over a session.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizationActivityTest {

    @After
    fun tearDown() = endAppProcess()

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val link = DeepLinkIntentParams(Uri.parse("toyou://app/action/orders"), false, null)

    private fun open(intent: android.content.Intent) =
        Robolectric.buildActivity(AuthorizationActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun flowScreens(activity: AuthorizationActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.content) as AuthFlowFragment).childFragmentManager.fragments

    @Test
    fun signInStartsTheAuthFlowAtThePhone() {
        val activity = open(AuthorizationActivity.getStartSignInIntent(app as android.content.Context))

        assertTrue(flowScreens(activity).any { it is PhoneEditorFlowFragment })
    }

    @Test
    fun aKeptLinkWaitsOnTheGuestScreenWhileSignedOut() {
        val activity = open(AuthorizationActivity.getStartIntentForDeeplink(app, link))

        assertTrue(flowScreens(activity).any { it is GuestFragment })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aNewIntentIsStoredWithoutTheSendersUriGrants() {
        val controller = Robolectric.buildActivity(AuthorizationActivity::class.java, AuthorizationActivity.getStartIntent(app as android.content.Context)).setup()
        shadowOf(Looper.getMainLooper()).idle()

        controller.newIntent(AuthorizationActivity.getStartSignInIntent(app as android.content.Context).addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION))
        assertEquals(0, controller.get().intent.flags and android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** Hands [action] from the auth flow to the activity kept with the link; gives the intent the activity started. */
    private fun handOver(action: (WelleLor) -> AuthFeature.Action): android.content.Intent {
        val activity = open(AuthorizationActivity.getStartIntentForDeeplink(app, link))
        val area = WelleLor("riyadh", "Riyadh", "Asia/Riyadh", Currency.SAR, Language.EN, null, Location(24.7, 46.7))

        generateSequence { shadowOf(activity).nextStartedActivity }.count() // the notification permission request
        (activity.component as AuthFeature.Dependencies).authFeatureCoordinator.execute(action(area))
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aKeptLinkGoesOnToMainActivityOnceTheFlowStartsASession() {
        val main = handOver { AuthFeature.Action.OpenGuestMode(it) }

        assertEquals(SessionMode.GUEST, app.provide().sessionInteractor.getSessionModeValue())
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = generateSequence { shadowOf(mainActivity).nextStartedActivity }
            .single { it.component?.className == DeepLinkProcessActivity::class.java.name }
        assertEquals(link.uri, next.data)
    }

    @Test
    fun signingInStoresTheUserBeforeTheKeptLinkGoesOn() {
        val profile = UserProfile("u-17", "en", null, "2024-01-01", "ann@example.com", true, "Ann", null, null, "+966500000017")
        val main = handOver { AuthFeature.Action.OpenAuthMode(profile, it) }

        val session = app.provide().sessionInteractor
        assertEquals(SessionMode.AUTHORIZED, session.getSessionModeValue())
        assertEquals("u-17", session.getUserIdValue())
        assertEquals(MainActivity::class.java.name, main.component?.className)
    }
}
