package com.ixbevex.toyou.android.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.ixbevex.addresspicker.ui.map.MapPickerFragment
import com.ixbevex.catalog.ui.catalogsearch.container.SearchFragment
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFragment
import com.ixbevex.delivery.ui.cart.ShoppingCartFragment
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.launcherStart
import com.ixbevex.toyou.android.locationAllowed
import com.ixbevex.toyou.android.tab
import com.ixbevex.toyou.android.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The screens MainActivity hosts, from the launcher intent against the backend stand-in: on a fresh start (signed
 * out, no address yet) a category card opens the map picker at the user's area, and its "deliver here" closes it
 * and shows the category's merchants, also when the device gives its location only after the start's time for it
 * (the area is then the default one); the merchant list's toolbar changes the address, its cart button opens the cart;
 * a guest's Orders tab reads its guest view's title above its description.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class MainActivityJobsTest {

    @Before
    fun setUp() = resetClickThrottle()

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun onAFreshStartACategoryOpensTheMapPickerAndDeliverHereShowsItsMerchants() {
        restaurantsDeliveredHere()
    }

    @Test
    fun aFirstStartWhoseDeviceGivesItsLocationTooLateStillOpensACategorysMerchants() {
        // location allowed, but the device's fix comes only once the start's location step has run out of time
        restaurantsDeliveredHere(afterSplash = locationAllowed())
    }

    @Test
    fun theMerchantListsToolbarChangesTheAddressAndComesBackToTheMerchants() {
        val activity = restaurantsDeliveredHere()
        tap(shown<MerchantListFragment>(activity.supportFragmentManager)!!.requireView().findViewById(R.id.toolbar))
        deliverHere(activity)
        waitFor("the merchants again") { text(activity.window.decorView, "Burger Yard") != null }
    }

    @Test
    fun theMerchantListsCartButtonOpensTheCart() {
        val activity = restaurantsDeliveredHere()
        tap(shown<MerchantListFragment>(activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.cartView).findViewById(R.id.button))
        waitFor("the cart") { shown<ShoppingCartFragment>(activity.supportFragmentManager) != null }
    }

    @Test
    fun theMainScreensSearchOpensTheCatalogSearch() {
        val activity = launcherStart()
        waitFor("the search") { activity.findViewById<View>(R.id.menuSearch)?.isShown == true }
        assertEquals("Search", activity.findViewById<TextView>(R.id.menuSearch).text.toString())
        // a touch at the centre of the toolbar's search word (no address yet: the map picker comes first)
        touch(activity, activity.findViewById(R.id.menuSearch))
        deliverHere(activity)
        waitFor("the catalog search") { shown<SearchFragment>(activity.supportFragmentManager) != null }
    }

    @Test
    fun aGuestsOrdersTabReadsItsGuestViewsTitleAboveItsDescription() {
        val activity = launcherStart()
        waitFor("the bottom bar") { activity.findViewById<AHBottomNavigation>(R.id.bottomNavigationView)?.itemsCount ?: 0 > 0 }
        tab(activity, R.string.tabbar_orders)
        waitFor("the guest view") { activity.findViewById<TextView>(R.id.guestModeDescriptionTextView)?.run { isShown && text.isNotEmpty() } == true }
        val (title, description) = listOf(R.id.guestModeTitleTextView, R.id.guestModeDescriptionTextView).map { activity.findViewById<View>(it) }
        assertTrue(title.isShown && title.bottom <= description.top)
    }

    /** From the launcher intent ([afterSplash] once the splash is gone): the "Restaurants" card, the map picker's "deliver here", the category's merchants. */
    private fun restaurantsDeliveredHere(afterSplash: () -> Unit = {}): MainActivity {
        val activity = launcherStart()
        afterSplash()
        waitFor("the category card") { text(activity.window.decorView, "Restaurants") != null }
        tap(clickable(text(activity.window.decorView, "Restaurants")!!)!!)
        deliverHere(activity)
        waitFor("the merchants") { text(activity.window.decorView, "Burger Yard") != null }
        return activity
    }

    private fun deliverHere(activity: MainActivity) {
        waitFor("the map picker") { shown<MapPickerFragment>(activity.supportFragmentManager)?.view?.findViewById<View>(R.id.selectLocationButton)?.isEnabled == true }
        // no error: its screen and back button do not cover the search field
        assertFalse(shown<MapPickerFragment>(activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.errorContainer).isShown)
        tap(shown<MapPickerFragment>(activity.supportFragmentManager)!!.requireView().findViewById(R.id.selectLocationButton))
        waitFor("the picker closed") { shown<MapPickerFragment>(activity.supportFragmentManager) == null }
    }

    private inline fun <reified T : Fragment> shown(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull()

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isAdded && !it.isHidden }.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** A tap a moment after the last one (the app's buttons drop a second tap within half a second). */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
    }

    private fun text(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it), text) }
        else -> null
    }

    /** The clickable view nearest to [v] (a card view routes its clicks to an inner card). */
    private fun clickable(v: View): View? = generateSequence(v) { it.parent as? View }.firstNotNullOfOrNull { inner(it) }

    private fun inner(v: View): View? =
        if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { inner(g.getChildAt(it)) } }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
