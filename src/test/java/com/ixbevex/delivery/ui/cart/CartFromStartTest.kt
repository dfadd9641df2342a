package com.ixbevex.delivery.ui.cart

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.delivery.ui.view.PosItemCheckoutView
import com.ixbevex.productoptions.ui.custom.OptionValueView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest
import com.ixbevex.toyou.android.confirmationWithItsCloseButton
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.launcherStart
import com.ixbevex.toyou.android.phoneBook
import com.ixbevex.toyou.android.signInFromStart
import com.ixbevex.toyou.android.touch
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The cart from the program's start: the shopping tab's cart button opens the delivery flow on the
 * shopping cart, which loads (on the app's background schedulers) and shows the empty cart of a new install; signed in,
 * with the backend stand-in running, a burger's checkout takes a comment for the representative, which the placed order carries
 * (on the way a favourite merchant and a favourite burger look unlike the others, and the order's confirmation shows its close button);
 * an order for a friend, picked from the phone book, has its confirmation's close button too; a product added again (by its
 * price or from its details) grows its one cart line, while the same product with other options stands on its own line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so that the checkout's rows stand where a user sees them; one sandbox, as the stand-in starts once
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
        openCart(main)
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
        openCart(main)
        click { main.findViewById<View>(R.id.deliverToFriendTextView)?.takeIf { it.isShown } }
        click { main.findViewById<View>(R.id.confirmButton)?.takeIf { it.isShown } } // the contacts allowed
        tap(main.window.decorView, "Lina")
        click { main.findViewById<View>(R.id.placeOrderButton)?.takeIf { it.isShown && it.isEnabled } }
        confirmationWithItsCloseButton()
    }

    @Test
    fun aProductAddedAgainGrowsItsOneLineAndOtherOptionsStandApart() {
        val main = signInFromStart("+966500004761".also { register(it, ",\"firstName\":\"Sara\"") })
        restaurants(main)
        tap(main.window.decorView, "Burger Yard")
        category(main, "Sides")
        // Fries by its price, again by its price, then from its details: one line, its count 1, 2, 3
        for (count in 1..2) {
            tap(main.window.decorView, "SAR8.00")
            assertEquals(listOf("$count"), cartLines(main, "Fries", listOf("$count")))
        }
        tap(main.window.decorView, "Fries")
        waitFor("Fries' details") { idle(); main.findViewById<TextView>(R.id.productNameTextView)?.run { isShown && text.toString() == "Fries" } == true }
        click { main.findViewById<View>(R.id.actionButton)?.takeIf { it.isShown } }
        main.onBackPressed()
        assertEquals(listOf("3"), cartLines(main, "Fries", listOf("3")))
        // the burger with Large twice stands on one line of 2, with Regular on a line of its own
        category(main, "Burgers")
        for (size in listOf("Large", "Large", "Regular")) chickenBurger(main, size)
        val burgers = listOf("1 Regular", "2 Large")
        assertEquals(burgers, cartLines(main, "Chicken Burger", burgers).sorted())
    }

    @Test
    fun showAllItemsAtTheCheckoutListsTheOtherItemsRightUnderTheFirst() {
        val main = signInFromStart("+966500004771".also { register(it, ",\"firstName\":\"Sara\"") })
        restaurants(main)
        tap(main.window.decorView, "Burger Yard")
        category(main, "Sides")
        tap(main.window.decorView, "SAR8.00")
        assertEquals(listOf("1"), cartLines(main, "Fries", listOf("1")))
        category(main, "Burgers")
        chickenBurger(main, "Large")
        tap(main.window.decorView, "SAR25.00")
        assertEquals(listOf("1"), cartLines(main, "Classic Burger", listOf("1")))
        openCart(main)
        // the merchant's footer, with its delivery choice, ends the cart's list
        click { cartList(main)?.run { scrollToPosition(adapter!!.itemCount - 1); idle() }; main.findViewById<View>(R.id.deliverToMeTextView)?.takeIf { it.isShown } }
        waitFor("the checkout") { main.findViewById<View>(R.id.placeOrderButton)?.isEnabled == true && shown(main, "Show all items") != null }
        val more = shown(main, "Show all items")!!
        more.requestRectangleOnScreen(Rect(0, 0, more.width, more.height), true); idle()
        touch(main, more); idle()
        // the second and third rows stand right under the first, 12 dp apart, and their layout ends with them
        val layout = main.findViewById<ViewGroup>(R.id.itemsConstraintLayout)
        val rows = listOf(main.findViewById<View>(R.id.alwaysVisiblePosItem)) + all(layout).filterIsInstance<PosItemCheckoutView>()
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val gap = (12 * main.resources.displayMetrics.density).toInt()
        assertEquals(rows.map { "${y(it)}+${it.height} ${it.findViewById<TextView>(R.id.nameTextView).text}" }.toString() + " in ${y(layout)}+${layout.height}",
            listOf(gap, gap, 0), rows.zipWithNext { a, b -> y(b) - y(a) - a.height } + (y(layout) + layout.height - y(rows.last()) - rows.last().height))
    }

    /** Adds the Chicken Burger by its price, with [size] picked in its options dialog. */
    private fun chickenBurger(main: android.app.Activity, size: String) {
        tap(main.window.decorView, "SAR22.00")
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        click { dialog()?.let { d -> all(d).firstOrNull { it is TextView && it.text.toString() == size } }
            ?.let { v -> generateSequence(v) { it.parent as? View }.filterIsInstance<OptionValueView>().first().findViewById(R.id.selectOptionValueButton) } }
        click { dialog()?.findViewById<View>(R.id.actionButton)?.takeIf { it.isEnabled } }
    }

    /** The lines of [name] in the cart, opened from the merchant's cart button and scrolled through, once they read [expected] (or as they read then): each its count and its options' values; back to the merchant after. */
    private fun cartLines(main: android.app.Activity, name: String, expected: List<String>): List<String> {
        openCart(main)
        fun list() = cartList(main)
        fun lines() = list()!!.let { list -> (0 until list.adapter!!.itemCount).mapNotNull { i ->
            list.scrollToPosition(i); idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.findViewById<View>(R.id.countTextView) != null && it.findViewById<TextView>(R.id.titleTextView).text.toString() == name }
                ?.let { row -> (listOf(row.findViewById<TextView>(R.id.countTextView).text) + all(row).filter { it.id == R.id.optionValuesTextView }.map { (it as TextView).text }).joinToString(" ") }
        } }
        waitFor("the cart's lines") { idle(); list() != null }
        runCatching { waitFor("the lines of $name: $expected", 10) { lines().sorted() == expected.sorted() } }
        return lines().also { main.onBackPressed(); idle() }
    }

    /** Opens the merchant's menu category titled [name]. */
    private fun category(main: android.app.Activity, name: String) = click { shown(main, name)?.let { t -> generateSequence(t) { it.parent as? View }.first { it.isClickable } } }

    /** Opens the cart from the merchant's cart button. */
    private fun openCart(main: android.app.Activity) = click { all(main.window.decorView).firstOrNull { it.id == R.id.cartView && it.isShown }?.findViewById(R.id.button) }

    private fun cartList(main: android.app.Activity) = all(main.window.decorView).firstOrNull { it.id == R.id.recyclerView && it.isShown && all(it).any { row -> row.id == R.id.countTextView } } as RecyclerView?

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

    private fun shown(main: android.app.Activity, text: String) = all(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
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
