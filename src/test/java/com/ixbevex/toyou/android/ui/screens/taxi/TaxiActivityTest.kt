package com.ixbevex.toyou.android.ui.screens.taxi

import android.os.Looper
import com.ixbevex.guestmode.ui.GuestModeFragment
import com.ixbevex.toyou.android.R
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
 * The taxi (MainActivity's "taxi_screen") opens TaxiActivity; without a session its root is the
 * guest-mode screen, which offers sign-in instead of the ride types.
 */
@RunWith(RobolectricTestRunner::class)
class TaxiActivityTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun signedOutTheTaxiStartsOnTheGuestScreen() {
        val intent = TaxiActivity.getStartIntent(RuntimeEnvironment.getApplication(), "comfort")
        val activity = Robolectric.buildActivity(TaxiActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is GuestModeFragment)
    }
}
