package com.ixbevex.delivery.ui.cart

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest
import com.ixbevex.toyou.android.confirmationWithItsCloseButton
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.launcherStart
import com.ixbevex.toyou.android.phoneBook
import com.ixbevex.toyou.android.signInFromStart
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The cart from the program's start: the shopping tab's cart button opens the delivery flow on the
 * shopping cart, which loads (on the app's background schedulers) and shows the empty cart of a new install; signed in,
 * with the backend stand-in running, a burger's checkout takes a comment for the representative, which the placed order carries
 * (on the way a favourite merchant and a favourite burger look unlike the others, and the order's confirmation shows its close button);
 * an order for a friend, picked from the phone book, has its confirmation's close button too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class CartFromStartTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun theShoppingTabsCartButtonOpensTheEmptyCart() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launcherStart()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.openCartScreen).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val cart = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ShoppingCartFragment>().single()
        val empty = cart.requireView().findViewById<View>(R.id.errorView)
        repeat(50) { if (!empty.isShown) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(app.getString(R.string.empty_cart_title), empty.findViewById<TextView>(R.id.captionTextView).text.toString())
    }

    @Test
    fun aCommentTypedAtTheCheckoutReachesTheOrder() {
        val phone = "+966500004731"
        val token = register(phone, ",\"firstName\":\"Sara\"")
        val main = signInFromStart(phone)
        restaurants(main)
        favourite(main, R.id.merchantFavoriteButton)
        tap(main.window.decorView, "Burger Yard")
        favourite(main, R.id.favoriteToggleButton)
        tap(main.window.decorView, "SAR25.00")
        click { all(main.window.decorView).firstOrNull { it.id == R.id.cartView && it.isShown }?.findViewById(R.id.button) }
        click { main.findViewById<View>(R.id.deliverToMeTextView)?.takeIf { it.isShown } }
        waitFor("the checkout") { main.findViewById<View>(R.id.commentView)?.isShown == true && main.findViewById<View>(R.id.placeOrderButton).isEnabled }
        val card = main.findViewById<View>(R.id.commentView); val field = card.findViewById<EditText>(R.id.noteEditText)
        // the field, scrolled to, stands below its label across the card, where a user taps and types
        field.requestRectangleOnScreen(Rect(0, 0, field.width, field.height), true); idle()
        assertTrue(field.getGlobalVisibleRect(Rect()) && field.width > card.width / 2 && field.top >= card.findViewById<View>(R.id.titleTextView).bottom)
        field.requestFocus(); field.setText("Ring the bell")
        click { main.findViewById(R.id.placeOrderButton) }
        confirmationWithItsCloseButton()
        click { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.confirmButton) }
        waitFor("the order placed with the comment") { "\"comment\":\"Ring the bell\"" in get("delivery/v1/orders", token) }
    }

    @Test
    fun anOrderForAFriendIsConfirmedOnItsSheet() {
        register("+966500004733", ",\"firstName\":\"Lina\"")
        phoneBook("Lina", "+966500004733")
        val main = signInFromStart("+966500004732".also { register(it, ",\"firstName\":\"Sara\"") })
        restaurants(main)
        tap(main.window.decorView, "Burger Yard")
        tap(main.window.decorView, "SAR25.00")
        click { all(main.window.decorView).firstOrNull { it.id == R.id.cartView && it.isShown }?.findViewById(R.id.button) }
        click { main.findViewById<View>(R.id.deliverToFriendTextView)?.takeIf { it.isShown } }
        click { main.findViewById<View>(R.id.confirmButton)?.takeIf { it.isShown } } // the contacts allowed
        tap(main.window.decorView, "Lina")
        click { main.findViewById<View>(R.id.placeOrderButton)?.takeIf { it.isShown && it.isEnabled } }
        confirmationWithItsCloseButton()
    }

    /** Opens the Restaurants card's merchants, taking the map picker's proposed point if an address is asked for first. */
    private fun restaurants(main: android.app.Activity) {
        tap(main.window.decorView, "Restaurants")
        waitFor("the merchants or the map picker") { texts(main).contains("Burger Yard") || main.findViewById<View>(R.id.selectLocationButton)?.isEnabled == true }
        if ("Burger Yard" !in texts(main)) click { main.findViewById(R.id.selectLocationButton) }
    }

    /** Makes the first shown [toggle] (a merchant's or a product's row) a favourite: it looks unlike before, in its word or its colour. */
    private fun favourite(main: android.app.Activity, toggle: Int) {
        fun first() = all(main.window.decorView).firstOrNull { it.id == toggle && it.isShown } as ToggleButton?
        fun looks(t: ToggleButton) = t.text.toString() to t.backgroundTintList?.getColorForState(t.drawableState, 0)
        waitFor("the favourite toggle") { first() != null }
        val before = looks(first()!!)
        click { first() }
        waitFor("a favourite") { first()?.isChecked == true }
        assertNotEquals(before, looks(first()!!))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun texts(main: android.app.Activity) = all(main.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    /** Taps the nearest clickable holder of the [text] shown, or the clickable view nearest it in its holder (a card's background). */
    private fun tap(root: View, text: String) = click { all(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        ?.let { t -> generateSequence(t) { it.parent as? View }.firstNotNullOf { at -> all(at).firstOrNull { it.hasOnClickListeners() } } } }
    private fun click(view: () -> View?) {
        waitFor("the view to click") { view() != null }
        idle(); resetClickThrottle(); view()!!.performClick(); idle()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
