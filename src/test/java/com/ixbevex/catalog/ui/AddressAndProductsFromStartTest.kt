package com.ixbevex.catalog.ui

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget
import com.ixbevex.delivery.ui.cart.ShoppingCartFragment
import com.ixbevex.productoptions.ui.custom.OptionValueView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.errorsTold
import com.ixbevex.toyou.android.launcherStart
import com.ixbevex.toyou.android.touch
import com.ixbevex.toyou.android.ui.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A new user from the program's start, with the backend stand-in (and its Google geo routes) running: the
 * Restaurants card asks for an address first (the map picker, whose proposed point is taken, or a suggestion found by
 * name, its row the place's name over the rest of its address and its distance's number before its unit), then opens its
 * merchants; a merchant lists its products by group (a product's description reads whole beside its favourite toggle and a
 * touch there opens the product; a touch at a group tab's word reaches the tab, one at a product's price adds it); a product with
 * options takes the options chosen into the cart (its button's badge shows the count), and the merchant list's cart
 * button then opens the cart, whose row shows each option group on its own lines, its price after its values; a product
 * added again (by its price or from its details) grows its one cart line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so that what lies where on screen is as a user sees it
class AddressAndProductsFromStartTest {

    private lateinit var main: MainActivity
    private lateinit var errors: () -> List<String>

    @Before
    fun setUp() {
        resetClickThrottle()
        errors = errorsTold()
        main = launcherStart()
        touch("Restaurants") // a finger on the card's word
        waitFor("the map picker's search") { main.findViewById<View>(R.id.searchEditText)?.isShown == true }
        val address = main.findViewById<View>(R.id.bottomPanelView)!!.findViewById<TextView>(R.id.addressTextView)
        waitFor("the proposed point's address") { address.text.isNotEmpty() && address.text != main.getString(R.string.missing_address_text) }
    }

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun anAddressSearchedByNameIsDeliveredTo() {
        main.findViewById<TextView>(R.id.searchEditText)!!.apply { requestFocus(); text = "Tahlia" }
        // the suggestion's row: the place's name, then the rest of its address
        waitFor("the suggestion") { find(main.window.decorView) { it == "Tahlia Street" } != null }
        val name = find(main.window.decorView) { it == "Tahlia Street" }!!
        assertEquals(R.id.addressNameTextView, name.id)
        assertEquals("As Sulimaniyah, Riyadh, Saudi Arabia", (name.parent as View).findViewById<TextView>(R.id.addressTextView).text.toString())
        // its distance reads number, then unit, on one line ("1.7 km")
        val (number, unit) = listOf(R.id.distanceValueTextView, R.id.distanceMetricsTextView).map { (name.parent as View).findViewById<TextView>(it) }
        assertEquals("km", unit.text.toString())
        assertTrue(number.isShown && unit.isShown && number.right < unit.left && number.baseline + number.top == unit.baseline + unit.top)
        tap("Tahlia Street")
        val select = main.findViewById<View>(R.id.selectLocationButton)!!
        waitFor("Select, once the street's place is found") { select.isEnabled }
        assertTrue(main.findViewById<View>(R.id.bottomPanelView)!!.findViewById<TextView>(R.id.addressTextView).text.startsWith("Tahlia Street"))
        select.performClick()
        waitFor("the merchants, with the street in their toolbar") {
            find(main.window.decorView) { it == "Burger Yard" } != null &&
                generateSequence(find(main.window.decorView) { it.startsWith("Tahlia Street, As Sulimaniyah") }) { it.parent as? View }.any { it is DeliveryAddressToolbarWidget }
        }
        // signed out, the picker had no saved addresses to load, and told of no error
        assertEquals(emptyList<String>(), errors())
    }

    @Test
    fun aMerchantListsItsProductsByGroup() {
        openBurgerYard()
        // Chicken Burger's description reads whole beside its favourite toggle, and a touch at its centre leaves the favourite off
        val description = find(main.window.decorView) { it == "Grilled chicken" } as TextView
        val favourite = (description.parent as View).findViewById<ToggleButton>(R.id.favoriteToggleButton)
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { (x, y) -> Rect(x, y, x + v.width, y + v.height) }
        assertFalse("the description ${box(description)} under the toggle ${box(favourite)}", Rect.intersects(box(description), box(favourite)))
        assertTrue("the description cut", description.layout.run { getLineEnd(lineCount - 1) == description.text.length && getEllipsisCount(lineCount - 1) == 0 && height <= description.height - description.totalPaddingTop - description.totalPaddingBottom })
        touch("Grilled chicken")
        assertFalse("the favourite turned on", favourite.isChecked)
        // the touch reached the row, which opens the product; back to the list
        waitFor("Chicken Burger's details") { main.findViewById<View>(R.id.productCountPriceBottomView)?.isShown == true }
        main.onBackPressed()
        waitFor("the Burgers page again") { find(main.window.decorView) { it == "Grilled chicken" } != null }

        val pages = openSides()
        // a touch at the centre of Fries' price (below its favourite toggle) adds it to the cart, and leaves it no favourite
        touch("SAR8.00")
        waitFor("the cart's badge") { main.findViewById<View>(R.id.cartView)!!.findViewById<TextView>(R.id.counterTextView).run { isShown && text.toString() == "1" } }
        assertFalse((find(main.window.decorView) { it == "SAR8.00" }!!.parent as View).findViewById<ToggleButton>(R.id.favoriteToggleButton).isChecked)
        // no button lies over the centre of the tab's word "Burgers", and a touch there brings that tab's page back
        val burgers = find(main.window.decorView) { it == "Burgers" }!!
        val at = IntArray(2).also { burgers.getLocationInWindow(it) }.let { (x, y) -> listOf(x + burgers.width / 2, y + burgers.height / 2) }
        assertSame(burgers, topAt(main.window.decorView, at[0], at[1]))
        touch(main, burgers)
        waitFor("the Burgers page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pages.currentItem == 0 }
    }

    @Test
    fun aProductsOptionsChosenGoIntoTheCart() {
        openBurgerYard()
        tap("SAR22.00")
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
        for (value in listOf("Large", "Extra cheese")) {
            waitFor("'$value' offered") { dialog()?.let { find(it) { t -> t == value } } != null }
            generateSequence(find(dialog()!!) { it == value }) { it.parent as? View }.filterIsInstance<OptionValueView>().first()
                .findViewById<View>(R.id.selectOptionValueButton)!!.performClick()
        }
        // the options' price, added to the product's 22.00 (Large 5.00, Extra cheese 2.00)
        waitFor("the options' price") { dialog()!!.findViewById<TextView>(R.id.summaryOfOptionsPrice)!!.run { isShown && text.toString() == "+SAR7.00" } }
        dialog()!!.findViewById<View>(R.id.actionButton)!!.performClick()

        waitFor("the cart's total") { find(main.window.decorView) { it.contains("29.00") } != null }
        // the cart button's badge counts the product, drawn over the button
        val badge = main.findViewById<View>(R.id.cartView)!!.findViewById<TextView>(R.id.counterTextView)
        waitFor("the cart's badge") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); badge.isShown && badge.text.toString() == "1" }
        val at = IntArray(2).also { badge.getLocationInWindow(it) }
        assertSame(badge, topAt(main.window.decorView, at[0] + badge.width / 2, at[1] + badge.height / 2))

        // back on the merchant list, a touch at the centre of its cart button (drawn over the merchants' cards) opens the cart
        main.onBackPressed()
        waitFor("the merchants") { find(main.window.decorView) { it == "Burger Yard" } != null }
        val button = generateSequence(find(main.window.decorView) { it == "Burger Yard" }) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.cartView) }.findViewById<View>(R.id.button)
        touch(main, button)
        waitFor("the cart") { all(main.supportFragmentManager).any { it is ShoppingCartFragment && it.isVisible } }
        // the cart's row: the option groups (Size, Extras) one below the other, each its name, its values, then its price
        val options = { all(main.supportFragmentManager).firstNotNullOfOrNull { (it as? ShoppingCartFragment)?.view?.findViewById<ViewGroup>(R.id.optionsContainer) } }
        waitFor("the cart's options") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); options()?.run { isShown && childCount == 2 } == true }
        fun box(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { (x, y) -> Rect(x, y, x + v.width, y + v.height) }
        val groups = (0 until 2).map { options()!!.getChildAt(it) }
        assertTrue("the groups one below the other", box(groups[1]).top >= box(groups[0]).bottom)
        for (g in groups) {
            val (name, values, price) = listOf(R.id.optionNameTextView, R.id.optionValuesTextView, R.id.optionPriceTextView).map { box(g.findViewById(it)) }
            assertTrue("values below the name, then the price $name $values $price", values.top >= name.bottom && (price.top >= values.bottom || price.left >= values.right && price.top < values.bottom))
        }
    }

    @Test
    fun aProductAddedAgainGrowsItsOneCartLine() {
        openBurgerYard()
        val pages = openSides()
        fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        fun rows(v: View): List<View> = if (v.id == R.id.titleTextView && v.isShown && (v as TextView).text.toString() == "Fries") listOf(v.parent as View)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } }.orEmpty()
        // the counts that the cart's Fries lines read
        val fries = { all(main.supportFragmentManager).firstNotNullOfOrNull { (it as? ShoppingCartFragment)?.takeIf { f -> f.isVisible }?.view }
            ?.let { rows(it).map { r -> r.findViewById<TextView>(R.id.countTextView).text.toString() } }.orEmpty() }
        // the shown cart button's badge reads [n]; a touch at the button opens the cart, whose one Fries line reads [n]
        fun cartReads(n: Int) {
            waitFor("the cart's badge at $n") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (shown(main.window.decorView, R.id.counterTextView) as? TextView)?.text.toString() == "$n" }
            touch(main, shown(main.window.decorView, R.id.cartView)!!)
            waitFor("the cart's Fries, $n in all") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); fries().sumOf { it.toInt() } == n }
            assertEquals(listOf("$n"), fries())
        }
        // Fries added by its price, by its price again, then from its details
        touch("SAR8.00")
        cartReads(1)
        main.onBackPressed()
        sidesShown(pages)
        touch("SAR8.00")
        cartReads(2)
        main.onBackPressed()
        sidesShown(pages)
        touch("Fries")
        // its details' Add takes it once the stand-in's product fills them
        waitFor("Fries' details, their total") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (shown(main.window.decorView, R.id.totalPrice) as? TextView)?.text.toString() == "SAR8.00" }
        touch(main, shown(main.window.decorView, R.id.productCountPriceBottomView)!!.findViewById(R.id.actionButton))
        cartReads(3)
    }

    private fun openBurgerYard() {
        main.findViewById<View>(R.id.selectLocationButton)!!.performClick()
        tap("Burger Yard")
        waitFor("the first group's products") { find(main.window.decorView) { it == "Chicken Burger" } != null }
    }

    /** Switches Burger Yard's products to the Sides page through the tab itself (its view clicks without a listener, so tap() would reach the tags-list icon); the pager. */
    private fun openSides(): ViewPager2 = main.findViewById<ViewPager2>(R.id.viewPager)!!.also { pages ->
        generateSequence(find(main.window.decorView) { it == "Sides" }) { it.parent as? View }.first { it.isClickable }.performClick()
        sidesShown(pages)
    }

    private fun sidesShown(pages: ViewPager2) =
        waitFor("the Sides page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pages.currentItem == 1 && find(main.window.decorView) { it == "Fries" } != null }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Waits for a shown [text] under [root] (the main window's), idles past the click throttle and taps the clickable view nearest to it. */
    private fun tap(text: String, root: () -> View? = { main.window.decorView }) {
        waitFor("'$text' shown") { root()?.let { find(it) { t -> t == text } } != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        generateSequence(find(root()!!) { it == text }) { it.parent as? View }.firstNotNullOf { clickable(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** A touch at the centre of the shown [text], scrolled to, handed on through the window as a user's finger. */
    private fun touch(text: String) {
        waitFor("'$text' shown") { find(main.window.decorView) { it == text } != null }
        val v = find(main.window.decorView) { it == text }!!
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        touch(main, v)
    }

    private fun clickable(v: View): View? =
        if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** The view drawn uppermost (by elevation, then by order, as a view group draws and hands touches on) at the window's point [x], [y]. */
    private fun topAt(v: View, x: Int, y: Int): View? {
        val r = Rect()
        if (!v.isShown || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null
        val g = v as? ViewGroup ?: return v
        return (0 until g.childCount).map { g.getChildAt(it) }.sortedBy { it.z }.reversed().firstNotNullOfOrNull { topAt(it, x, y) } ?: v
    }

    private fun find(v: View, text: (String) -> Boolean): View? = when {
        v is TextView && v.isShown && text(v.text.toString()) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
