package com.ixbevex.badgecounter

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.ixbevex.badgecounter.badges.DefaultBadge
import com.ixbevex.badgecounter.badges.NovaBadge
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The badge is chosen by the home launcher first, then by the manufacturer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BadgeCounterTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun homeLauncher(packageName: String) {
        val home = ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "Home" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home
        )
    }

    @Test
    fun novaLauncherGetsItsBadge() {
        homeLauncher("com.teslacoilsw.launcher")

        assertTrue(BadgeCounter(context).initBadge() is NovaBadge)
    }

    @Test
    fun unknownLauncherFallsBackToTheManufacturer() {
        homeLauncher("org.example.home")

        assertTrue(BadgeCounter(context).initBadge() is DefaultBadge)
    }
}
