package com.ixbevex.toyou.android.app.ui.authorization

import android.net.Uri
import android.os.Looper
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.auth.ui.authflow.AuthFlowFragment
import com.ixbevex.auth.ui.guest.GuestFragment
import com.ixbevex.phoneeditor.ui.PhoneEditorFlowFragment
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkIntentParams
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
 * sign-in waits on the guest screen while signed out.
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
}
