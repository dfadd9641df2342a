package com.ixbevex.toyou.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.pastSplash
import com.ixbevex.toyou.android.tabView
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the program's start, signed out: the More tab's language buttons switch the app to Arabic and recreate the
 * screen, which then reads in Arabic, right to left (the bottom bar's tabs, More's rows), and English again when
 * English is chosen; a link from outside the app resolves to the deep-link screen, which sends a signed-out user to
 * sign in.
 */
@RunWith(RobolectricTestRunner::class)
class MoreLanguageAndLinksFromStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetClickThrottle()

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun arabicChosenInTheMoreTabShowsTheScreenInArabicRightToLeftAndEnglishBringsItBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        pastSplash(main.get())
        tab(main.get(), R.string.tabbar_more)
        waitFor("the language buttons") { main.get().findViewById<View>(R.id.moreArabicRadioButton)?.isShown == true }
        idleClicks()

        val shown = main.get()
        shown.findViewById<View>(R.id.moreArabicRadioButton).performClick()
        waitFor("Arabic") { AppComponentHolder.getOrDie().localeManager.language == Language.AR }
        waitFor("the screen recreated") { main.get() !== shown || shown.isDestroyed }
        val arabic = main.get()
        waitFor("More's rows in Arabic") { arabic.findViewById<TextView>(R.id.moreLanguageTextView)?.isShown == true }
        assertEquals(listOf("التسوق", "الطلبات", "المحفظة", "الرسائل", "المزيد"), tabTitles(arabic))
        assertEquals(listOf("اللغة", "الدعم", "حول التطبيق"), rows(arabic))
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.findViewById<View>(R.id.moreLanguageTextView).layoutDirection)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.findViewById<View>(R.id.bottomNavigationView).layoutDirection)
        idleClicks()

        arabic.findViewById<View>(R.id.moreEnglishRadioButton).performClick()
        waitFor("English") { AppComponentHolder.getOrDie().localeManager.language == Language.EN }
        waitFor("the screen recreated again") { main.get() !== arabic || arabic.isDestroyed }
        val english = main.get()
        waitFor("More's rows in English") { english.findViewById<TextView>(R.id.moreLanguageTextView)?.isShown == true }
        assertEquals(listOf("Shopping", "Orders", "Wallet", "Messages", "More"), tabTitles(english))
        assertEquals(listOf("Language", "Support", "About"), rows(english))
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.findViewById<View>(R.id.moreLanguageTextView).layoutDirection)
    }

    private fun tabTitles(activity: MainActivity): List<String> {
        val bar = activity.findViewById<AHBottomNavigation>(R.id.bottomNavigationView)
        return (0 until bar.itemsCount).map { bar.getItem(it).getTitle(activity) }
    }

    private fun rows(activity: MainActivity) =
        listOf(R.id.moreLanguageTextView, R.id.moreSupportTextView, R.id.moreAboutTextView).map { activity.findViewById<TextView>(it).text.toString() }

    @Test
    fun aLinkFromOutsideTheAppOpensTheDeepLinkScreenWhichAsksToSignIn() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-links.example/merchant/m-burger")).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(DeepLinkProcessActivity::class.java.name, resolved.name)

        val screen = Robolectric.buildActivity(DeepLinkProcessActivity::class.java, link.setClassName(app, resolved.name)).setup().get()
        waitFor("the sign-in") { shadowOf(screen).peekNextStartedActivity()?.component?.className == AuthorizationActivity::class.java.name }
    }

    private fun tab(activity: MainActivity, title: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        tabView(activity, title)!!.performClick()
    }

    private fun idleClicks() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun waitFor(what: String, ok: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); if (ok()) return; Thread.sleep(25) }
        fail(what)
    }
}
